/*
 * Holds two untyped slots and implements many unrelated callback interfaces, each reading the
 * slots as whatever its constructor stored. Groups include image decode options (a
 * SystemCallbackRegistry and a HardwareBitmapPolicy), qualified-name lookup over string and name
 * tables, a LoaderStore debug dump, a cross-process file lock, lazy-list slot retention, task
 * chaining and pending-result notification. Constructors fill first and second, and later calls
 * only read or mutate the objects held there. A method invoked on an instance built by a different
 * constructor fails at its cast. The companion adds standalone helpers for layout-node position
 * dispatch, lock creation and failure results.
 */
package app.runtime

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.Y_2
import androidx.lifecycle.Z_2

import api.ApiException

import binding.Element
import binding.ElementBinder
import binding.Key
import binding.Scope

import bound.BindingSource
import bound.BoundElement

import collection.GrowableArray

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult

import content.DataSource

import debug.DebugText

import enhance.EnhancementStep
import enhance.SignatureRegistry

import extras.CreationData

import http.Call
import http.CallAdapter
import http.ExecutorCallbackCall

import imaging.ImageLoaderImpl

import imageutil.BitmapConfigs
import imageutil.DescriptorLimitedPolicy
import imageutil.DeviceQuirks
import imageutil.FixedHardwarePolicy
import imageutil.HardwareBitmapPolicy
import imageutil.RequestUtils
import imageutil.SystemCallbackRegistry

import inject.InstanceFactory

import layoutnode.DelegatingChainNode
import layoutnode.NodeUtils
import layoutnode.PositionAwareNode
import layoutnode.TreeNode

import lazylayout.ItemTypeProvider

import loaders.LoaderEntry
import loaders.LoaderStore

import metadata.QualifiedName
import metadata.QualifiedNameTable
import metadata.StringTable

import modifier.ChainNode

import naming.NameLookup

import provide.InstanceSource

import request.CacheMode
import request.DecodeOptions
import request.FailureResult
import request.LoadRequest

import rpc.InlineExecutor
import rpc.ResultHandlers
import rpc.RpcClient

import saveable.Saver
import saveable.SaverScope

import signature.FunctionBuilder
import signature.FunctionInfo
import signature.TypeInfo

import sizing.FitMode
import sizing.TargetSize
import sizing.Undefined

import storage.LockingStorage

import subcompose.SlotIdSet
import subcompose.SlotRetentionPolicy

import support.TaggedValue

import tasks.Continuation
import tasks.Task
import app.tasks.TaskCompletionSource

import timing.WallClock

import transport.Scheduling
import transport.TransportHub
import transport.UploadWorker

import typing.TypeStates

import viewmodel.ModelProvider

import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.io.RandomAccessFile
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Type
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Collections
import java.util.LinkedList
import java.util.WeakHashMap
import java.util.concurrent.Executor

// Each constructor sets its own tag; the methods assume the fields were filled by the matching constructor.
class TaggedHolder : SlotRetentionPolicy, Continuation, CallAdapter, Saver, com.google.android.gms.internal.measurement.A_2, ElementBinder, NameLookup, InstanceFactory, TypeStates {

    /**
     * Fixed per instance; among the methods only toString reads it, printing bounds for 0x14 (20),
     * a loader-manager line for 0xB (11, the LoaderStore constructor's tag) and the default form
     * otherwise.
     */
    @JvmField
    val tag: Int
    /**
     * Untyped slots whose contents depend on the constructor; methods cast them back to the type
     * their constructor stored, and no method reassigns them after construction.
     */
    @JvmField
    var first: Any?
    @JvmField
    var second: Any?

    constructor(tag: Int, first: Any?, second: Any?) {
        this.tag = tag
        this.first = first
        this.second = second
    }

    constructor(owner: DataSource, id: ByteArray) {
        tag = 10
        // Copies the id so later writes to the caller's array cannot change what this holder
        // keeps.
        first = id.copyOf()
        second = owner
    }

    constructor(step: EnhancementStep) {
        tag = 17
        second = step
        first = null
    }

    constructor(strings: StringTable, qualifiedNames: QualifiedNameTable) {
        tag = 23
        first = strings
        second = qualifiedNames
    }

    constructor(loader: ImageLoaderImpl, callbacks: SystemCallbackRegistry) {
        tag = 9
        first = callbacks
        // The hardware-bitmap policy is chosen once here and consulted by disableHardwareConfig
        // and createRequest; SDK 26 and 27 get DescriptorLimitedPolicy, other versions a
        // FixedHardwarePolicy whose flag depends on DeviceQuirks.hardwareBlocked.
        second = if (DeviceQuirks.hardwareBlocked) {
            FixedHardwarePolicy(false)
        } else if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
            DescriptorLimitedPolicy()
        } else {
            FixedHardwarePolicy(true)
        }
    }

    constructor(tag: Int) {
        this.tag = tag
        // Tag 18 gets two IntArray(10) slots, tag 3 a reference array plus a ReferenceQueue, tag 6
        // the two maps notifyPending reads, and any other tag a TreeNode array with second left
        // null.
        when (tag) {
            18 -> {
                first = IntArray(10)
                second = IntArray(10)
            }
            3 -> {
                val arrayQueue = GrowableArray(arrayOfNulls<Reference<*>>(16))
                first = arrayQueue
                val referenceQueue = ReferenceQueue<Any?>()
                second = referenceQueue
            }
            6 -> {
                // Weak keys let an entry drop once its key is otherwise unreachable; the
                // synchronized wrapper is itself the monitor notifyPending locks while copying.
                val resultMap = Collections.synchronizedMap(WeakHashMap<Any, Any>())
                first = resultMap
                val sourceMap = Collections.synchronizedMap(WeakHashMap<Any, Any>())
                second = sourceMap
            }
            else -> {
                first = GrowableArray(arrayOfNulls<TreeNode>(16))
                second = null
            }
        }
    }

    constructor(owner: androidx.lifecycle.t_2, store: Y_2) {
        tag = 11
        first = owner
        val extras = CreationData.EMPTY
        val provider = ModelProvider(store, LoaderStore.FACTORY, extras)
        val kClass = LoaderStore::class
        // qualifiedName is null only for local or anonymous classes, which cannot be looked up by
        // this key.
        val className = kClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        second = provider.getModel("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, kClass) as LoaderStore
    }

    constructor(view: View) {
        tag = 0
        first = view
        // Resolution is deferred until getInputMethodManager first asks; NONE mode takes no lock,
        // so that first access is only well defined on a single thread.
        second = lazy(LazyThreadSafetyMode.NONE) {
            (first as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
    }

    constructor(map: Map<*, *>) {
        tag = 19
        second = map
        // first holds what LockingStorage.memoize returns for a lookup that reads keys from the
        // map kept in second.
        first = LockingStorage("Java nullability annotation states").memoize { key: Any? ->
            (second as Map<Any?, Any?>)[key]
        }
    }

    constructor(factory: ItemTypeProvider) {
        tag = 1
        first = factory
        second = LinkedHashMap<Any?, Int>()
    }

    constructor(address: String, name: String?) {
        tag = 7
        first = address
        second = name
    }

    constructor(animation: Animation) {
        tag = 8
        first = animation
        second = null
    }

    constructor(animator: Animator) {
        tag = 8
        first = null
        // Shares tag 8 with the Animation constructor; here first stays null and the animator is
        // played inside its own AnimatorSet, so either form sets exactly one slot.
        second = AnimatorSet().apply { play(animator) }
    }

    constructor(registry: SignatureRegistry, className: String) {
        tag = 21
        second = registry
        first = className
    }

    /**
     * Saver pairing: save applies the two-argument function in first and restore the one-argument
     * function in second, so both slots must hold functions for this role.
     */
    override fun restore(value: Any?): Any? {
        return (second as Function1<Any?, Any?>).invoke(value)
    }

    /**
     * Hands the string in second and the message to the builder kept in first, then returns that
     * same builder rather than a new one.
     */
    override fun b(message: com.google.android.gms.internal.measurement.n_2): com.google.firebase.messaging.w_2 {
        val builder = first as com.google.firebase.messaging.w_2
        builder.K(second as String, message)
        return builder
    }

    override fun canReuse(slotId: Any?, reusableSlotId: Any?): Boolean {
        val factory = first as ItemTypeProvider
        // Types are compared with ==, so two ids whose types are both null also count as reusable.
        return factory.typeOf(slotId) == factory.typeOf(reusableSlotId)
    }

    override fun qualifiedNameOf(index: Int): String {
        // Package segments are joined with slashes and class segments with dots; a chain of
        // package a, package b, class C and class D gives a/b/C.D, and with no package just C.D.
        val (packageNames, classNames) = splitQualifiedName(index)
        val className = classNames.joinToString(".")
        return when {
            packageNames.isEmpty() -> className
            else -> "${packageNames.joinToString("/")}/$className"
        }
    }

    /**
     * Counts restart at zero on each call, and removal goes through the iterator, trimming
     * slotIds.ids in place; with nine ids of one type, the first seven in iteration order stay and
     * the last two go.
     */
    override fun retainSlots(slotIds: SlotIdSet) {
        (second as LinkedHashMap<Any?, Int>).let { counts ->
            counts.clear()
            val it = slotIds.ids.iterator()
            while (it.hasNext()) {
                val next = it.next()
                val element = (first as ItemTypeProvider).typeOf(next)
                val n = counts[element] ?: 0
                // at most 7 slots are kept per content type
                if (n == 7) {
                    it.remove()
                } else {
                    counts[element] = n + 1
                }
            }
        }
    }

    override fun save(scope: SaverScope, value: Any?): Any? {
        return (first as Function2<SaverScope, Any?, Any?>).invoke(scope, value)
    }

    /**
     * A failed task is returned untouched; on success, only a result bundle containing the
     * google.messenger key causes the original bundle to be sent again, with the follow-up chained
     * inline, and otherwise the task itself is returned.
     */
    override fun then(task: Task): Any? {
        val rpc = first as RpcClient
        val bundle = second as Bundle
        if (!task.isSuccessful()) {
            return task
        }
        val result = task.getResult() as Bundle?
        return if (result != null && result.containsKey("google.messenger")) {
            rpc.send(bundle).onSuccessTask(InlineExecutor.INSTANCE, ResultHandlers.DEFAULT)
        } else {
            task
        }
    }

    /**
     * Each call builds a new TransportHub; the uploader is resolved from first now, while the
     * source in second is passed on unresolved.
     */
    override fun get(): Any? {
        val wallClock = WallClock()
        val uptimeClock = TaggedValue(29, 0.toByte())
        val uploader = (first as InstanceSource).get() as UploadWorker
        val initializerSource = second as InstanceSource
        return TransportHub(wallClock, uptimeClock, Scheduling.DEFAULT, uploader, initializerSource)
    }

    override fun getString(index: Int): String {
        return (first as StringTable).strings[index] as String
    }

    override fun responseType(): Type {
        return first as Type
    }

    override fun isLocalName(index: Int): Boolean {
        // True when any segment on the parent chain, not only the leaf, has kind ordinal 2.
        return splitQualifiedName(index).third
    }

    override fun bind(v: Element): Element {
        val source = first as BindingSource
        val bound = v as? BoundElement
        // v is reused only if it is a BoundElement bound to this same source by identity and
        // already has a scope; otherwise a fresh element gets a child scope of second keyed by the
        // source config's key.
        if (bound == null || bound.binder !== source || bound.scope == null) {
            val config = source.config
            val scope = (second as Scope).childScope(config.key as Key)
            return BoundElement().also {
                it.binder = source
                it.scope = scope
            }
        }
        return bound
    }

    override fun adapt(call: Call): Any? {
        // Without an executor in second the call is returned unchanged; otherwise it is wrapped
        // together with that executor.
        val executor = second as Executor? ?: return call
        return ExecutorCallbackCall(executor, call)
    }

    /**
     * Walks parent links from index until -1, prepending each short name so the lists read root
     * first; ordinals 0 and 2 go to class names, 1 to package names, other ordinals are skipped,
     * and a null kind throws.
     */
    fun splitQualifiedName(index: Int): Triple<List<String>, List<String>, Boolean> {
        val packageNames = LinkedList<String>()
        val classNames = LinkedList<String>()
        var isLocal = false
        var currIndex = index

        while (currIndex != -1) {
            val entry = (second as QualifiedNameTable).names[currIndex] as QualifiedName
            val shortName = (first as StringTable).strings[entry.shortNameIndex] as String

            when (entry.kind!!.ordinal) {
                0 -> classNames.addFirst(shortName)
                1 -> packageNames.addFirst(shortName)
                2 -> {
                    classNames.addFirst(shortName)
                    isLocal = true
                }
            }
            currIndex = entry.parentIndex
        }

        return Triple(packageNames, classNames, isLocal)
    }

    fun dump(prefix: String, writer: PrintWriter) {
        val loaderManager = second as LoaderStore

        if (loaderManager.loaders.size > 0) {
            writer.print(prefix)
            writer.println("Loaders:")
            val innerPrefix = "$prefix    "
            for (i in 0 until loaderManager.loaders.size) {
                val li = loaderManager.loaders.values[i] as LoaderEntry
                writer.print(prefix)
                writer.print("  #")
                writer.print(loaderManager.loaders.keys[i])
                writer.print(": ")
                writer.println(li.toString())
                writer.print(innerPrefix)
                writer.print("mId=")
                writer.print(0)
                writer.print(" mArgs=")
                writer.println(null as Any?)
                writer.print(innerPrefix)
                writer.print("mLoader=")
                writer.println(li.loader)
                // li.loader!! throws when the entry holds no loader, so only entries with a loader
                // print in full.
                val loader = li.loader!!
                val loaderPrefix = "$innerPrefix  "
                writer.print(loaderPrefix)
                writer.print("mId=")
                writer.print(0)
                writer.print(" mListener=")
                writer.println(loader.listener)
                if (loader.started || loader.contentChanged) {
                    writer.print(loaderPrefix)
                    writer.print("mStarted=")
                    writer.print(loader.started)
                    writer.print(" mContentChanged=")
                    writer.print(loader.contentChanged)
                    writer.print(" mProcessingChange=")
                    writer.println(false)
                }
                if (loader.abandoned || loader.reset) {
                    writer.print(loaderPrefix)
                    writer.print("mAbandoned=")
                    writer.print(loader.abandoned)
                    writer.print(" mReset=")
                    writer.println(loader.reset)
                }
                if (loader.task != null) {
                    writer.print(loaderPrefix)
                    writer.print("mTask=")
                    writer.print(loader.task)
                    writer.print(" waiting=")
                    writer.println(false)
                }
                if (loader.cancellingTask != null) {
                    writer.print(loaderPrefix)
                    writer.print("mCancellingTask=")
                    writer.print(loader.cancellingTask)
                    writer.print(" waiting=")
                    writer.println(false)
                }
                if (li.observer != null) {
                    writer.print(innerPrefix)
                    writer.print("mCallbacks=")
                    writer.println(li.observer)
                    val observer = li.observer!!
                    writer.print("$innerPrefix  ")
                    writer.print("mDeliveredData=")
                    writer.println(observer.delivered)
                }
                writer.print(innerPrefix)
                writer.print("mData=")
                val rawData = li.data
                // Data identical to androidx.lifecycle.B_2.k is printed as null; other data is
                // written by DebugText.appendShortTag and then closed with a brace.
                val data = if (rawData !== androidx.lifecycle.B_2.k) rawData else null
                val builder = StringBuilder(64)
                DebugText.appendShortTag(data, builder)
                writer.println(builder.append("}").toString())
                writer.print(innerPrefix)
                writer.print("mStarted=")
                writer.println(li.activeCount > 0)
            }
        }
    }

    fun recordMethodDescriptor(desc: String, callback: (FunctionBuilder) -> Unit) {
        val descriptors = second as SignatureRegistry
        val map = descriptors.signatures as LinkedHashMap<String, FunctionInfo>
        val builder = FunctionBuilder(this, desc).also { callback.invoke(it) }
        val name = first as String
        val paramDescriptors = builder.parameters.map { it.first as String }
        val returnDescriptor = builder.returnType.first as String
        val methodDescriptor =
            "$desc(${paramDescriptors.joinToString("") { if (it.length > 1) "L$it;" else it }})${if (returnDescriptor.length > 1) "L$returnDescriptor;" else returnDescriptor}"
        val key = "$name.$methodDescriptor"
        val result = builder.returnType.second as TypeInfo
        val params = builder.parameters.map { it.second as TypeInfo }
        // An existing entry with the same key is replaced.
        map[key] = FunctionInfo(result, params)
    }

    companion object {
        @JvmStatic
        fun forOwner(owner: androidx.lifecycle.t_2): TaggedHolder {
            return TaggedHolder(owner, (owner as Z_2).e())
        }

        @JvmStatic
        fun createCrossProcessLock(context: Context): TaggedHolder? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                // RandomAccessFile in rw mode creates the file if it is missing, and
                // FileChannel.lock blocks until this process holds an exclusive lock on the whole
                // file.
                val lockFile = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(lockFile, "rw").channel
                lock = channel.lock()
                return TaggedHolder(12, channel, lock)
            } catch (t: IOException) {
                // Failures are only logged; the method falls through to cleanup and returns null,
                // so callers must cope with having no lock.
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", t)
            } catch (t: Error) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", t)
            } catch (e: OverlappingFileLockException) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            }

            // Cleanup runs only on the failure path and releases whatever was acquired; errors
            // here are swallowed because null is returned anyway.
            try {
                lock?.release()
            } catch (t: IOException) {
            }
            try {
                channel?.close()
            } catch (t: IOException) {
            }
            return null
        }

        @JvmStatic
        fun invalidateNodes(h: TreeNode) {
            val state = h.layoutState
            // Position callbacks run only for a node in phase 5 that has no pending layout or
            // measure, is attached and is not deactivated; descendants are still visited either
            // way.
            if (state.phase == 5 && !state.layoutPending && !state.measurePending && !h.isDeactivated && h.isAttached()) {
                val head = h.nodeChain.head as ChainNode
                // Bit 0x100 is the value passed to requireCoordinator as 256; the walk starts only
                // if the head's aggregateMask has it and stops at the first node whose
                // aggregateMask lacks it.
                if (head.aggregateMask and 0x100 != 0) {
                    var node: ChainNode? = head
                    while (node != null) {
                        if (node.kindMask and 0x100 != 0) {
                            var current: ChainNode? = node
                            var stack: GrowableArray? = null
                            // Depth-first over delegates without recursion: a delegating node with
                            // exactly one matching delegate continues straight into it, while two
                            // or more are all pushed onto a stack created on first need and popped
                            // in turn.
                            while (current != null) {
                                if (current is PositionAwareNode) {
                                    current.onPositioned(NodeUtils.requireCoordinator(current, 256))
                                } else if (current.kindMask and 0x100 != 0 && current is DelegatingChainNode) {
                                    var child = current.delegate
                                    var count = 0
                                    while (child != null) {
                                        if (child.kindMask and 0x100 != 0) {
                                            if (++count == 1) {
                                                current = child
                                            } else {
                                                if (stack == null) {
                                                    stack = GrowableArray(arrayOfNulls<ChainNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(child)
                                            }
                                        }
                                        child = child.next
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Reached after a position-aware node, a non-matching node or a
                                // delegator without exactly one match; the inner walk ends once
                                // pop yields null.
                                current = NodeUtils.pop(stack)
                            }
                        }
                        if (node.aggregateMask and 0x100 == 0) {
                            break
                        }
                        node = node.next
                    }
                }
            }

            h.positionDispatchPending = false
            val children = h.children()
            val size = children.size
            if (size > 0) {
                val nodes = children.content
                var i = 0
                do {
                    invalidateNodes(nodes[i] as TreeNode)
                } while (++i < size)
            }
        }

        @JvmStatic
        fun buildFailureResult(request: LoadRequest, th: Throwable): FailureResult {
            return FailureResult(null, request, th)
        }
    }

    fun getInputMethodManager(): InputMethodManager {
        return (second as Lazy<*>).value as InputMethodManager
    }

    fun releaseLock() {
        // The lock is released before its channel closes; an IOException from release skips the
        // close and is only logged.
        try {
            (second as FileLock).release()
            (first as FileChannel).close()
        } catch (t: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", t)
        }
    }

    fun notifyPending(force: Boolean, status: Status) {
        val pendingResults = first as Map<BasePendingResult<*>, Boolean>
        // Both maps are copied under their own locks and notified outside them, so callbacks never
        // run while a map lock is held and may change the maps freely.
        val resultsCopy = synchronized(pendingResults) {
            HashMap(pendingResults)
        }
        val completionSources = second as Map<TaskCompletionSource, Boolean>
        val sourcesCopy = synchronized(completionSources) {
            HashMap(completionSources)
        }
        // An entry is notified when force is set or its value is true; completion sources receive
        // an ApiException built from status.
        for ((key, value) in resultsCopy.entries) {
            if (force || value) {
                key.W(status)
            }
        }
        for ((key, value) in sourcesCopy.entries) {
            if (force || value) {
                key.trySetException(ApiException(status))
            }
        }
    }

    override fun toString(): String {
        return when (tag) {
            0x14 -> "Bounds{lower=$first upper=$second}"
            0xB -> {
                val builder = StringBuilder(128)
                builder.append("LoaderManager{")
                builder.append(Integer.toHexString(System.identityHashCode(this)))
                builder.append(" in ")
                DebugText.appendShortTag(first, builder)
                builder.append("}}").toString()
            }
            else -> super.toString()
        }
    }

    fun disableHardwareConfig(options: DecodeOptions): DecodeOptions {
        var config = options.config
        var networkCachePolicy = options.networkCachePolicy
        var changed: Boolean
        // HARDWARE falls back to ARGB_8888 when the policy refuses worker-thread use; other
        // configs pass through.
        if (config == Bitmap.Config.HARDWARE && !(second as HardwareBitmapPolicy).allowOnWorkerThread()) {
            config = Bitmap.Config.ARGB_8888
            changed = true
        } else {
            changed = false
        }
        // Network reads are disabled while the registry reports offline; ensureRegistered and
        // isOnline run under one lock, so no other thread holding that lock interleaves between
        // them.
        if (options.networkCachePolicy.readEnabled) {
            val callbacks = first as SystemCallbackRegistry
            val online = synchronized(callbacks) {
                callbacks.ensureRegistered()
                callbacks.isOnline
            }
            if (!online) {
                networkCachePolicy = CacheMode.DISABLED
                changed = true
            }
        }
        // The same options object comes back when nothing changed; the copy differs only in config
        // and networkCachePolicy.
        return if (changed) {
            DecodeOptions(
                options.context, config, options.colorSpace, options.size, options.scale,
                options.allowInexactSize, options.allowRgb565, options.premultipliedAlpha, options.diskCacheKey,
                options.headers, options.tags, options.parameters, options.memoryCachePolicy,
                options.diskCachePolicy, networkCachePolicy
            )
        } else {
            options
        }
    }

    fun createRequest(request: LoadRequest, size: TargetSize): DecodeOptions {
        var config = request.bitmapConfig
        // With transformations present, any config outside VALID_FOR_TRANSFORMATIONS becomes
        // ARGB_8888; otherwise HARDWARE still falls back when the request disallows it or the
        // policy rejects it for this size.
        if (request.transformations.isEmpty() || config in BitmapConfigs.VALID_FOR_TRANSFORMATIONS) {
            if (config == Bitmap.Config.HARDWARE &&
                (config == Bitmap.Config.HARDWARE && !request.allowHardware || !(second as HardwareBitmapPolicy).allowOnMainThread(size))
            ) {
                config = Bitmap.Config.ARGB_8888
            }
        } else {
            config = Bitmap.Config.ARGB_8888
        }

        val fitWidth = size.width
        val sizeBlock = Undefined.INSTANCE
        // An Undefined width or height forces FitMode.FIT over the request's scale; a size with a
        // defined width and an Undefined height therefore gets FIT.
        val isEquals = fitWidth.equals(sizeBlock) || size.height.equals(sizeBlock)
        val scale = if (isEquals) FitMode.FIT else request.scale
        // RGB_565 is allowed only when the request asks for it, has no transformations and the
        // final config is not ALPHA_8.
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8

        // Color space and disk cache key stay null; every other field comes from the request or
        // the values chosen above.
        return DecodeOptions(
            request.context,
            config,
            null,
            size,
            scale,
            RequestUtils.allowInexactSize(request),
            allowRgb565,
            request.premultipliedAlpha,
            null,
            request.headers,
            request.tags,
            request.parameters,
            request.memoryCachePolicy,
            request.diskCachePolicy,
            request.networkCachePolicy
        )
    }
}
