/*
 * Wraps one untyped delegate object and acts for it through many unrelated interfaces: Room
 * migration registration, Parcel writes, reflection descriptor visiting, text selection gestures,
 * network-call futures, a lock, an image cache and remote binder calls. Each constructor puts a
 * different kind of object into delegate, and each method casts delegate to the type it needs
 * before forwarding the work. The holder must be built with the constructor whose delegate matches
 * the methods that will be called. A mismatched or null delegate throws at the cast. No state is
 * shared between methods other than delegate itself.
 */
package app.core

import android.app.Service
import android.content.Context
import android.graphics.Bitmap
import android.os.Parcel
import android.text.TextUtils
import android.util.Log
import androidx.room.migration.Migration
import app.analytics.HttpStatusException
import app.bitmap.BitmapSizes
import app.bitmap.cache.BitmapCache
import app.callbacks.EmptyMarker
import app.callbacks.ObservableValue
import app.callbacks.StateFactory
import app.crypto.EngineFactory
import app.crypto.engine.EngineProvider
import app.dispatch.CaseCallback
import app.emoji.LoadStateListener
import app.fragment.FragmentHostActivity
import app.fragment.FragmentRegistry
import app.fragment.LaunchedFragment
import app.gms.RemoteInvocation
import app.image.CachedImage
import app.image.ImageKey
import app.image.ImageMemoryCache
import app.loader.LoadCallback
import app.net.CallFuture
import app.net.NetCall
import app.net.NetResponse
import app.net.PendingCall
import app.net.ResponseAdapter
import app.net.ResponseCallback
import app.reflect.descriptors.ClassDescriptorRef
import app.reflect.descriptors.DescriptorVisitor
import app.reflect.descriptors.FunctionDescriptorRef
import app.reflect.descriptors.PackageFragmentSource
import app.reflect.descriptors.PackageFragments
import app.reflect.deserialization.ClassDataRef
import app.reflect.deserialization.ClassDataSource
import app.reflect.deserialized.DeserializedFragmentRef
import app.reflect.errors.ReflectionInternalError
import app.reflect.impl.ReflectContainer
import app.reflect.impl.ReflectFunction
import app.reflect.impl.ReflectMutableProperty0
import app.reflect.impl.ReflectMutableProperty1
import app.reflect.impl.ReflectMutableProperty2
import app.reflect.impl.ReflectProperty0
import app.reflect.impl.ReflectProperty1
import app.reflect.impl.ReflectProperty2
import app.reflect.java.JavaClassRef
import app.reflect.javapackages.JavaPackageIndex
import app.reflect.location.LookupSource
import app.reflect.name.ClassIdentifier
import app.reflect.name.SimpleName
import app.reflect.storage.StorageLock
import app.reflect.views.PackageViewRef
import app.remote.ParcelHelper
import app.remote.ProxyBase
import app.remote.RemoteApi
import app.remote.RemoteClient
import app.remote.ResultBinder
import app.remote.ServiceProxy
import app.remote.base.BaseRemoteClient
import app.result.ActivityOutcome
import app.result.ResultCallback
import app.selection.AdjustmentMode
import app.selection.FieldSelectionManager
import app.selection.PointerSelectionObserver
import app.services.RuntimeLogger
import app.services.ServiceRuntime
import app.state.FixedValue
import app.store.BackedStore
import app.store.Backing
import app.text.FieldValue
import app.textlayout.TextRangeOps
import app.ui.QueryTarget
import app.units.TextSize
import app.units.TextSizeType
import app.util.ListHelper
import app.work.EmojiRegistry
import app.work.MetadataLoader
import app.work.NamedThreadFactory
import app.work.TaskRunner
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.tasks.TaskCompletionSource
import org.json.JSONException
import java.lang.reflect.Type
import java.security.NoSuchAlgorithmException
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import javax.crypto.NoSuchPaddingException

open class DelegatingHolder : RemoteInvocation, OnCompleteListener<Any?>, MetadataLoader, ResponseAdapter,
    ResponseCallback, PointerSelectionObserver, ResultCallback, ImageMemoryCache, ClassDataSource, StorageLock,
    DescriptorVisitor, EngineFactory {
    /**
     * The only state of the holder. It is set once by a constructor and then cast to a concrete
     * type by each method. It stays null after the no-argument constructor, so every method except
     * responseType would then throw at its cast.
     */
    var delegate: Any? = null

    /**
     * Forwards to createTypeAnnotation, so the result is a ReflectFunction built over step; value
     * is ignored.
     */
    override fun decodeValue(step: Step, value: Any?): Any? {
        return createTypeAnnotation(step, value)
    }

    /**
     * Requires delegate to be the LinkedHashMap built by constructor(23). The outer key is the
     * start version and the inner TreeMap is keyed by end version. Example: migrations 1→2 and 1→3
     * both land under key 1, and the TreeMap orders them by end version 2 then 3.
     */
    fun addMigrations(vararg migrations: Migration) {
        for (migration in migrations) {
            val start = migration.startVersion
            val end = migration.endVersion
            val map = this.delegate as LinkedHashMap<Int, TreeMap<Int, Migration?>?>
            var targetMap = map[start]
            // The inner map is created the first time a start version is seen.
            if (targetMap == null) {
                targetMap = TreeMap<Int, Migration?>()
                map[start] = targetMap
            }
            // A second migration with the same start and end replaces the earlier one, and a
            // warning is logged first.
            if (targetMap.containsKey(end)) {
                Log.w("ROOM", "Overriding migration " + targetMap[end] + " with " + migration)
            }
            targetMap[end] = migration
        }
    }

    /**
     * Requires delegate to be a Parcel, passed through constructor(value); writeCompactLong writes
     * through this and writeFloat2.
     */
    fun writeByte2(b: Byte) {
        (this.delegate as Parcel).writeByte(b)
    }

    fun writeFloat2(f: Float) {
        (this.delegate as Parcel).writeFloat(f)
    }

    // Writes the size type as a byte, followed by the value unless the type is unspecified.
    fun writeCompactLong(l: Long) {
        // The size type is read from the packed long. The zero type writes byte 0, and the two
        // compared type values map to bytes 1 and 2.
        val b1: Long = TextSize.rawType(l)
        var i1: Byte = 0.toByte()
        if (!TextSizeType.isSame(b1, 0L)) {
            if (TextSizeType.isSame(TextSize.rawType(l), 4294967296L)) {
                i1 = 1.toByte()
            } else if (TextSizeType.isSame(TextSize.rawType(l), 8589934592L)) {
                i1 = 2.toByte()
            }
        }
        writeByte2(i1)
        // The float is written only when the type is nonzero, so a reader must check the leading
        // byte before reading a value.
        if (!TextSizeType.isSame(TextSize.rawType(l), 0L)) {
            writeFloat2(TextSize.rawValue(l))
        }
    }

    /**
     * Copies the first size bytes of bytes into a fresh array of length size. Example: size 4 with
     * a 10-byte input keeps indices 0 to 3. If size is larger than bytes.size, copyInto throws.
     */
    constructor(size: Int, bytes: ByteArray) {
        this.delegate = ByteArray(size)
        bytes.copyInto(this.delegate as ByteArray, 0, 0, size)
    }

    /**
     * If the registry's loadState is already 1, returns a fixed true value. Otherwise it returns a
     * mutable value that starts false and registers a LoadStateListener holding that value and
     * this holder.
     */
    fun getLastSignedInOptions(): ObservableValue {
        val registry = EmojiRegistry.get()
        if (registry.loadState() == 1) {
            return FixedValue(true)
        }
        val future = StateFactory.mutableValueOf(false, EmptyMarker.POLICY)
        registry.registerListener(LoadStateListener(future, this))
        return future
    }

    /**
     * Requires delegate to be a FragmentHostActivity and notifies its host controller of a state
     * change.
     */
    fun releaseResources() {
        (this.delegate as FragmentHostActivity).hostController.notifyStateChanged()
    }

    /**
     * Recurses up the declaringClass chain and then resolves downward. For a nested A.B.C it
     * resolves A from its package fragment, then B inside A's inner-class scope, then C inside
     * B's. It returns null when any level is missing or the classifier found is not a
     * ClassDescriptorRef.
     */
    fun resolveClassDescriptor(javaClass: JavaClassRef): ClassDescriptorRef? {
        val classId = javaClass.fqName()
        val jClass = javaClass.klass
        val outerClass = jClass.declaringClass
        val outerClassRef = if (outerClass != null) JavaClassRef(outerClass) else null

        val resolvedDescriptor: ClassDescriptorRef? = if (outerClassRef != null) {
            // Resolve outer class first, then find the nested class in its inner-class scope
            val outerDescriptor = resolveClassDescriptor(outerClassRef)
            val memberScope = outerDescriptor?.innerClassesScope()
            if (memberScope != null) {
                val descriptor = memberScope.findClassifier(SimpleName.identifier(jClass.simpleName), LookupSource.FROM_JAVA_LOADER)
                if (descriptor is ClassDescriptorRef) {
                    descriptor
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            // Top-level class: look up package fragment
            val underlyingClassId = (this.delegate as JavaPackageIndex).fragmentFor(classId.parent())
            // Wrapping the possibly null fragment in a list makes the next step yield null when no
            // fragment exists.
            val packageFragment = ListHelper.listOfNotNull(underlyingClassId)
            val resolvedPackage = ListUtil.firstOrNull(packageFragment)
            if (resolvedPackage != null) {
                val h = resolvedPackage.scope.javaScope
                // The top-level lookup passes the JavaClassRef along with the simple name.
                h.findClassifierByJavaClass(SimpleName.identifier(jClass.simpleName), javaClass)
            } else {
                null
            }
        }

        return resolvedDescriptor
    }

    /**
     * Requires delegate to be a FieldSelectionManager. After the selection is updated, a collapsed
     * result range sets the handle state to Cursor, and any non-empty range sets it to Selection.
     */
    fun queryRows(value: FieldValue, position: Long, isStart: Boolean, adjustment: AdjustmentMode) {
        val helper = this.delegate as FieldSelectionManager

        val result = FieldSelectionManager.updateSelection(helper, value, position, isStart, false, adjustment, false)

        helper.setHandleState(if (TextRangeOps.isCollapsed(result)) QueryTarget.Cursor else QueryTarget.Selection)
    }

    /**
     * Holds both this holder's monitor and the delegate TextMeasureCache's own lock. The finally
     * block releases the lock even if clearing throws.
     */
    @Synchronized
    fun clearPreferences() {
        val editorObj = this.delegate as TextMeasureCache
        val lock = editorObj.lock
        lock.lock()
        try {
            editorObj.preferences.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Requires delegate to be a Service. It obtains the runtime for that service, checks its
     * logger with checkInitialized and returns that logger.
     */
    fun attachService(): RuntimeLogger {
        val service = this.delegate as Service
        val runtime = ServiceRuntime.obtain(service, null, null)
        val svc = runtime.logger
        ServiceRuntime.checkInitialized(svc)
        return svc
    }

    /**
     * Returns null for every key, so every lookup through this holder is a miss.
     */
    override fun lookup(key: ImageKey): CachedImage? {
        return null
    }

    /**
     * Expects o to be a RemoteClient and o1 a TaskCompletionSource. The result binder is written
     * before the string value, and the receiving side must read them in that order. The parcel is
     * sent as a one-way transaction with code 2.
     */
    override fun accept(o: Any?, o1: Any?) {
        val parent = this.delegate as RemoteApi
        val client: BaseRemoteClient = o as RemoteClient
        val callback = o1 as TaskCompletionSource<*>

        val stubCallback = ResultBinder(callback)
        val service: ProxyBase = client.getService() as ServiceProxy
        val value = parent.value
        val parcel = service.obtainParcel()
        val marker = ParcelHelper.marker
        parcel.writeStrongBinder(stubCallback)
        parcel.writeString(value)
        service.transactOneWay(parcel, 2)
    }

    /**
     * Getters become ReflectFunction objects, the same as setters and plain functions.
     */
    override fun visitGetter(descriptor: PropertyGetterRef, data: Any?): Any? {
        return createTypeAnnotation(descriptor, data)
    }

    /**
     * With zero core threads, at most one thread and an unbounded queue, tasks run one after
     * another on a single named thread. allowCoreThreadTimeOut lets that thread end after 15 idle
     * seconds. The runner receives the executor itself.
     */
    override fun load(callback: LoadCallback) {
        val mThreadFactory = NamedThreadFactory("EmojiCompatInitializer")
        val threadPoolExecutor = ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, LinkedBlockingDeque(), mThreadFactory).apply {
            allowCoreThreadTimeOut(true)
        }

        threadPoolExecutor.execute(TaskRunner(this, callback, threadPoolExecutor, 0))
    }

    /**
     * Takes the oldest launched-fragment record, so results are matched to launches in first-in,
     * first-out order. If the queue is empty or no fragment matches the stored who, a warning is
     * logged and the result is dropped. Otherwise the fragment receives the stored request code
     * with the outcome's result code and data.
     */
    override fun onResult(o: Any?) {
        val result = o as ActivityOutcome
        val fm = this.delegate as FragmentRegistry
        val pendingIntentRecord = fm.launchedFragments.pollFirst() as LaunchedFragment?
        if (pendingIntentRecord == null) {
            Log.w("FragmentManager", "No IntentSenders were started for $this")
            return
        }
        val who = pendingIntentRecord.who
        val requestIndex = pendingIntentRecord.requestCode
        val fragment = fm.store.findByWho(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment $who")
            return
        }
        fragment.onActivityResult(requestIndex, result.resultCode, result.data)
    }

    /**
     * Type parameters, value and receiver parameters, modules, scripts, type aliases, package
     * views and package fragments all map to null here. Only properties, functions, getters and
     * setters produce reflect objects.
     */
    override fun visitTypeParameter(descriptor: TypeParameterRef, data: Any?): Any? {
        return null
    }

    override fun visitValueParameter(descriptor: ValueParameterRef, data: Any?): Any? {
        return null
    }

    override fun visitReceiverParameter(descriptor: ReceiverParameterRef, data: Any?): Any? {
        return null
    }

    /**
     * Returns delegate as a Type; a null delegate yields null rather than throwing.
     */
    override fun responseType(): Type? {
        return this.delegate as Type?
    }

    /**
     * Uses the same guard as onStart: selection must be enabled, the text non-empty and the field
     * state must have a layout result. Otherwise it returns false so the drag is not consumed.
     * Passes isStart as false.
     */
    override fun onDrag(position: Long, adjustment: AdjustmentMode): Boolean {
        val ctrl = this.delegate as FieldSelectionManager
        // The !! on the next line runs only when ce has already confirmed that fieldState is
        // non-null.
        val ce = ctrl.isEnabled() && ctrl.currentValue().annotated.text.isNotEmpty() && ctrl.fieldState != null
        val q = if (ce) ctrl.fieldState!!.layoutResult() != null else false
        if (!q) return false
        queryRows(ctrl.currentValue(), position, false, adjustment)
        return true
    }

    override fun onDone() {
    }

    override fun visitSetter(descriptor: PropertySetterRef, data: Any?): Any? {
        return createTypeAnnotation(descriptor, data)
    }

    /**
     * Order matters: dragStart is stored before queryRows reads it back as the start position.
     * lastDragOffset is reset to -1 for the new gesture.
     */
    override fun onStart(position: Long, adjustment: AdjustmentMode): Boolean {
        val ctrl = this.delegate as FieldSelectionManager
        val ce = ctrl.isEnabled() && ctrl.currentValue().annotated.text.isNotEmpty() && ctrl.fieldState != null
        val q = if (ce) ctrl.fieldState!!.layoutResult() != null else false
        if (!q) return false
        ctrl.focusRequester?.requestFocus()
        ctrl.dragStart = position
        ctrl.lastDragOffset = -1
        ctrl.enterSelection(true)
        queryRows(ctrl.currentValue(), ctrl.dragStart, true, adjustment)
        return true
    }

    /**
     * lock and unlock forward to the delegate ReentrantLock and must be paired on the same thread;
     * unlocking from a thread that does not hold it throws IllegalMonitorStateException.
     */
    override fun lock() {
        (this.delegate as ReentrantLock).lock()
    }

    /**
     * Counts dispatch and extension receivers, giving 0, 1 or 2, and picks the matching arity
     * class. Mutable properties use the Mutable variants. Example: an extension var declared
     * inside a class has both receivers, giving ReflectMutableProperty2.
     */
    override fun visitProperty(descriptor: PropertyDescriptorRef, data: Any?): Any? {
        val generationComponent = this.delegate as ReflectContainer
        val func = descriptor
        var receiverCount = 0
        if (func.dispatchReceiver != null) receiverCount++
        if (func.extensionReceiver != null) receiverCount++
        if (func.isVar) {
            when (receiverCount) {
                0 -> return ReflectMutableProperty0(generationComponent, func)
                1 -> return ReflectMutableProperty1(generationComponent, func)
                2 -> return ReflectMutableProperty2(generationComponent, func)
                else -> throw ReflectionInternalError("Unsupported property: $func", 1)
            }
        }
        return when (receiverCount) {
            0 -> ReflectProperty0(generationComponent, func)
            1 -> ReflectProperty1(generationComponent, func)
            2 -> ReflectProperty2(generationComponent, func)
            else -> throw ReflectionInternalError("Unsupported property: $func", 1)
        }
    }

    /**
     * Requires delegate to be a ReflectContainer; o is not used.
     */
    override fun createTypeAnnotation(t: FunctionDescriptorRef, o: Any?): Any? {
        val context = this.delegate as ReflectContainer
        return ReflectFunction(context, t)
    }

    /**
     * Fails the delegate CallFuture with the thrown error.
     */
    override fun onFailure(call: NetCall, e1: Throwable) {
        (this.delegate as CallFuture<*>).completeExceptionally(e1)
    }

    /**
     * Counts down once on every completion, whether the task succeeded, failed or was cancelled;
     * the result is not inspected.
     */
    override fun onComplete(task: Task<Any?>) {
        (this.delegate as CountDownLatch).countDown()
    }

    override fun visitModule(descriptor: ModuleRef, data: Any?): Any? {
        return null
    }

    /**
     * No cached entries are dropped at any trim level.
     */
    override fun trim(level: Int) {
    }

    override fun visitScript(descriptor: ScriptRef, data: Any?): Any? {
        return null
    }

    override fun visitTypeAlias(descriptor: TypeAliasRef, data: Any?): Any? {
        return null
    }

    /**
     * Checks every fragment collected for the package and skips those that are not
     * DeserializedFragmentRef. The first non-null class data wins; null means no fragment had it.
     */
    override fun findClassData(classId: ClassIdentifier): ClassDataRef? {
        val fragment = this.delegate as PackageFragmentSource
        val packageFqName = classId.packageName()
        val packages = PackageFragments.collect(fragment, packageFqName)
        for (pkg in packages) {
            if (pkg is DeserializedFragmentRef) {
                val descriptor = pkg.classDataSource.findClassData(classId)
                if (descriptor != null) return descriptor
            }
        }
        return null
    }

    /**
     * Requires delegate to be an EngineProvider and passes the algorithm name with a null second
     * argument; lookup exceptions propagate to the caller.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun create(s: String): Any? {
        val fetcher = this.delegate as EngineProvider
        return fetcher.getInstance(s, null)
    }

    override fun unlock() {
        (this.delegate as ReentrantLock).unlock()
    }

    override fun visitPackageView(descriptor: PackageViewRef, data: Any?): Any? {
        return null
    }

    override fun visitPackageFragment(descriptor: PackageFragmentDescriptorRef, data: Any?): Any? {
        return null
    }

    /**
     * A successful raw response completes the future with the body, which may be null. Any other
     * status completes it exceptionally with an HttpStatusException that carries the response.
     */
    override fun onResponse(call: NetCall, response: NetResponse) {
        val deferred: CompletableFuture<Any?> = this.delegate as CallFuture<Any?>
        if (response.raw.isSuccessful()) {
            deferred.complete(response.body)
            return
        }
        deferred.completeExceptionally(HttpStatusException(response))
    }

    /**
     * Returns the future before the call finishes. The enqueued CaseCallback holding the future is
     * expected to complete it later through onResponse or onFailure.
     */
    override fun adapt(call: PendingCall): Any? {
        val deferred = CallFuture<Any?>(call)
        call.enqueue(CaseCallback(deferred, 7))
        return deferred
    }

    /**
     * The bitmap's byte count is computed here and passed as the entry size.
     */
    override fun store(key: ImageKey, bitmap: Bitmap, map: Map<*, *>) {
        val cache = this.delegate as BitmapCache
        val size = BitmapSizes.byteCount(bitmap)
        cache.put(key, bitmap, map, size)
    }

    companion object {
        /**
         * The shared holder created by getInstance.
         */
        var instance: DelegatingHolder? = null

        /**
         * Both the method and the inner block lock, so only one instance is ever built. It uses
         * the application context and mode 0, which takes the stored sign-in branch of the
         * constructor.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): DelegatingHolder {
            val applicationContext = context.applicationContext
            synchronized(DelegatingHolder::class.java) {
                var companion = instance
                if (companion == null) {
                    companion = DelegatingHolder(applicationContext, 0)
                    instance = companion
                }
                return companion
            }
        }
    }

    /**
     * Leaves delegate null.
     */
    constructor()
    /**
     * Accepts any object, such as a Parcel, Type, ReentrantLock or CallFuture, for the methods
     * that cast to it.
     */
    constructor(value: Any?) {
        this.delegate = value
    }

    // Mode 6 keeps the application context; any other mode loads the stored sign-in state.
    constructor(context: Context, mode: Int) {
        when (mode) {
            6 -> {
                val applicationContext = context.applicationContext
                this.delegate = applicationContext
            }

            else -> {
                // Loads the saved account and, if a default account name is stored, reads and
                // parses the options stored under the key derived from that name. A JSONException
                // is ignored so construction still completes.
                this.delegate = TextMeasureCache.of(context)
                val prefs = this.delegate as TextMeasureCache
                prefs.loadSavedAccount()
                val account: String? = prefs.getFromStore("defaultGoogleSignInAccount")
                // TextUtils.isEmpty treats both null and an empty string as empty.
                if (!TextUtils.isEmpty(account)) {
                    val jsonStringKey = TextMeasureCache.prefKey("googleSignInOptions", account)
                    val optionsStr = prefs.getFromStore(jsonStringKey)
                    if (optionsStr != null) {
                        try {
                            GoogleSignInOptions.c(optionsStr)
                        } catch (e: JSONException) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Mode 23 builds the map that addMigrations expects, mode 24 wraps a fresh Backing in a
     * BackedStore, and any other mode holds an AtomicBoolean that starts false.
     */
    constructor(mode: Int) {
        when (mode) {
            23 -> {
                this.delegate = LinkedHashMap<Any?, Any?>()
            }

            24 -> {
                val backing = Backing()
                this.delegate = BackedStore(backing)
            }

            else -> {
                this.delegate = AtomicBoolean(false)
            }
        }
    }
}
