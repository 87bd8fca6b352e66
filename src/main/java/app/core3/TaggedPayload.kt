/*
 * Bundles many unrelated helpers into one class: the integer kind picks a layout, and the untyped
 * slots first and second hold whatever that layout needs. Each method casts the slots to the types
 * it expects, so it only works on an instance built by the matching constructor. Layouts include
 * polynomials over a ModulusField (kind 22), hex decoding tables (kind 12), a binder-backed
 * messenger (kind 3), view-to-window matrix mapping (kind 2), a message adapter cache (kind 11),
 * and a work-tag database query (kind 0). Other methods read pairs from the general constructor:
 * polygon transforms, trigger registration failure handling and task completion cleanup. No state
 * is shared between instances; each instance's slots are its whole state.
 */
package app.core3

import app.model.TransformHolder

import app.focus.MatrixUtils
import app.focus.ViewMatrixMapper

import app.layout.TargetWrapper

import android.content.Context
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.util.SparseIntArray
import android.view.View

import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl

import app.geometry.Point
import app.geometry.Polygon
import app.geometry.Shape
import app.geometry.ShapeTransformer
import app.geometry.Transform

import com.google.android.gms.internal.measurement.A_2
import com.google.android.gms.internal.measurement.n_2
import com.google.firebase.messaging.w_2

import app.analytics.AppHost
import app.analytics.DelayedTask
import app.analytics.DependencyProvider
import app.analytics.EventRecord
import app.analytics.EventSink
import app.analytics.Flags
import app.analytics.LogArgs

import app.adapters.MessageAdapter
import app.adapters.MessageAdapterFactory
import app.barcode.ModulusField
import app.base.Source
import app.collections.TaggedBuffer
import app.common.TaggedValue
import app.context.ContextHolder
import app.data.DataClient
import app.data.DataConfig
import app.db.SqlQuery
import app.defaults.DefaultSettings
import app.errors.CombinedException
import app.graphics.AndroidMatrices
import app.graphics.Matrices
import app.inject.InstanceSource
import app.keys.AdapterKey
import app.messaging.MessengerCompatProxy
import app.ui.UserInputBlock

import java.io.IOException
import java.lang.reflect.Type
import java.util.Collections

import app.input.Token2

import app.gestures.InputBlock
import app.gestures.InputContinuation
import app.gestures.InputInterceptor

import app.tasks.OnCompleteListener
import app.tasks.Task
import app.tasks.TaskCompletionSource
import app.runtime.TaggedHolder

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

open class TaggedPayload : ViewMatrixMapper, OnCompleteListener<Any?>, InputInterceptor, ShapeTransformer, A_2,
    InstanceSource {
    /**
     * Set once per constructor. Only toString reads it, to choose polynomial formatting for kind
     * 22; every other method relies on the slot contents instead.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped slot whose meaning depends on the layout. Methods cast it directly, so a mismatched
     * layout fails with ClassCastException at the first cast.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second untyped slot, typed by layout like first; several layouts keep mutable scratch
     * buffers or caches here that later calls reuse.
     */
    @JvmField
    var second: Any? = null

    /**
     * General constructor with a caller-chosen kind. Layouts without a dedicated constructor
     * depend on it, such as the Polygon/TransformHolder pair read by transform or the
     * EventRecord/EventSink pair read by handleRegisterFailure.
     */
    constructor(i: Int, loadListHelper: Any?, loadListHelper2: Any?) {
        this.kind = i
        this.first = loadListHelper
        this.second = loadListHelper2
    }

    /**
     * Kind 10 pairs the object with the thread that built this instance.
     */
    constructor(obj: Any) {
        this.kind = 10
        this.first = obj
        this.second = Thread.currentThread()
    }

    /**
     * Same as the general constructor but with the slots swapped: the second argument lands in
     * second and the third in first. The flag only tells the overloads apart.
     */
    constructor(i: Int, loadListHelper: Any?, loadListHelper2: Any?, z: Boolean) {
        this.kind = i
        this.second = loadListHelper
        this.first = loadListHelper2
    }

    /**
     * Kind 11: first is the ordered factory list and second is an empty cache that getAdapter
     * fills, keyed by AdapterKey.
     */
    constructor(list: List<*>) {
        this.kind = 11
        this.first = list
        this.second = LinkedHashMap<Any, Any>()
    }

    /**
     * Kind 0: first holds the database that getTagsForWorkSpec queries.
     */
    constructor(workDatabase_Impl: WorkDatabase_Impl) {
        this.kind = 0
        this.first = workDatabase_Impl
        this.second = DatabaseAdapter(workDatabase_Impl, false, 6)
        DatabaseStatement(workDatabase_Impl, 20)
    }

    /**
     * Kind 2: first is a scratch matrix and second a two-int buffer for window coordinates.
     * mapPointsFromView overwrites both on every call, so concurrent calls on one instance clobber
     * each other's scratch data.
     */
    constructor(array: FloatArray) {
        this.kind = 2
        this.first = array
        this.second = IntArray(2)
    }

    /**
     * Kind 8: intercept reads the scroll target from second; first holds a wrapper around the same
     * target.
     */
    constructor(androidRollingFeatureBase: ScrollTarget) {
        this.kind = 8
        this.second = androidRollingFeatureBase
        this.first = TargetWrapper(androidRollingFeatureBase, 1)
    }

    /**
     * Kind 22 polynomial: coefficients are stored highest degree first, as coefficient() and
     * toString show. An empty array is rejected.
     */
    constructor(field: ModulusField, iArr: IntArray) {
        this.kind = 22
        this.first = field
        if (iArr.size == 0) {
            throw IllegalArgumentException()
        } else {
            var i: Int = 0
            // Trims leading zeros only when there is more than one coefficient: [0,0,5,3] becomes
            // [5,3] and [0,0,0] becomes [0]. This keeps the invariant that only the zero
            // polynomial has a leading zero, which isZero depends on.
            if (iArr.size > 1 && iArr[0] == 0) {
                // strip leading zero coefficients
                i = 1
                while (i < iArr.size && iArr[i] == 0) {
                    i++
                }

                if (i == iArr.size) {
                    this.second = intArrayOf(0)
                    return
                }

                val trimmed = IntArray(iArr.size - i)
                this.second = trimmed
                System.arraycopy(iArr, i, trimmed, 0, trimmed.size)
            } else {
                // Stores the caller's array reference, so later changes to that array show up in
                // this polynomial.
                this.second = iArr
            }
        }
    }

    /**
     * Kind 3: exactly one slot ends up non-null. first holds a plain Messenger, or second holds
     * the compat proxy, depending on the interface the binder reports.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        this.kind = 3
        this.second = null
        this.first = null
        // Reading the descriptor is itself a call across the binder and can throw RemoteException.
        val descriptor: String? = binder.interfaceDescriptor
        if (descriptor == "android.os.IMessenger") {
            this.first = Messenger(binder)
            this.second = null
            return
        }
        if (descriptor == "com.google.android.gms.iid.IMessengerCompat") {
            this.second = MessengerCompatProxy(binder)
            this.first = null
        } else {
            Log.w("MessengerIpcClient",
                "Invalid interface descriptor: " + descriptor)
            // Any other descriptor, including null, is logged and rejected, so no half-built
            // instance escapes.
            throw RemoteException()
        }
    }

    /**
     * Kind 4: the string goes to second and the source to first; the third argument is not stored.
     */
    constructor(str: String, source: Source, extra: TaggedValue) {
        this.kind = 4
        this.second = str
        this.first = source
    }

    /**
     * Kind comes from the argument. Kinds 18, 19, 9, 12, 15 and 7 get their own slot setup; any
     * other value falls through to a SparseIntArray paired with DefaultSettings.DEFAULT.
     */
    constructor(s1: Int) {
        this.kind = s1
        this.first = null
        this.second = null
        if (s1 == 18) {
            this.first = Collections.EMPTY_LIST
            this.second = Collections.EMPTY_LIST
            return
        }
        // Kind 19 leaves both slots null.
        if (s1 == 19) return
        if (s1 == 9) {
            this.first = TaggedValue(29)
            this.second = TaggedBuffer(16)
            return
        }
        if (s1 == 12) {
            // Kind 12: first is a 16-entry encoding table and second a 128-entry decoding table
            // indexed by character code.
            this.first = byteArrayOf(48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102)
            this.second = ByteArray(128)
            val decodingTable = second as ByteArray
            var i: Int
            var digit = 0
            i = 0
            // Fills every slot with -1 first, so any character not in the encoding table decodes
            // to a negative value that hexToBytes rejects.
            while (i < (second as ByteArray).size) {
                decodingTable[i] = -1
                i++
            }

            // Inverts the encoding table: the decoding slot at each table byte gets that byte's
            // position, 0 to 15.
            while (true) {
                val encodingTable = first as ByteArray
                if (digit >= encodingTable.size) break
                (second as ByteArray)[encodingTable[digit].toInt()] = digit.toByte()
                ++digit
            }

            // upper-case hex letters decode like the lower-case ones
            (second as ByteArray)[65] = (second as ByteArray)[97]
            (second as ByteArray)[66] = (second as ByteArray)[98]
            (second as ByteArray)[67] = (second as ByteArray)[99]
            (second as ByteArray)[68] = (second as ByteArray)[100]
            (second as ByteArray)[69] = (second as ByteArray)[101]
            (second as ByteArray)[70] = (second as ByteArray)[102]
            return
        }
        if (s1 == 15) {
            this.first = ArrayList<String>()
            this.second = ArrayList<Any>()
            return
        }
        // Kind 7 is the only case left after this check, and it gets two empty insertion-ordered
        // maps.
        if (s1 != 7) {
            val defaults = DefaultSettings.DEFAULT
            this.first = SparseIntArray()
            this.second = defaults
            return
        }
        this.first = LinkedHashMap<Any, Any>()
        this.second = LinkedHashMap<Any, Any>()
    }

    /**
     * Forwards the input block to the scroll target, tagged as user input and wrapped with this
     * instance. The suspension marker must be returned unchanged so the caller's coroutine
     * suspends; any other result becomes Unit.
     */
    override fun intercept(block: InputBlock, continuation: InputContinuation): Any? {
        val target = second as ScrollTarget
        val result = target.scroll(Token2.UserInput, UserInputBlock(this, block, null), continuation)
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    override fun b(n: n_2): w_2 {
        val wVar = (first as w_2).I()
        wVar.K(second as String, n)
        return wVar
    }

    /**
     * Resets the matrix to identity first, because mapPointsFromView multiplies into whatever the
     * matrix already holds.
     */
    override fun mapMatrixForView(view: View, matrix: FloatArray) {
        Matrices.reset(matrix)
        mapPointsFromView(view, matrix)
    }

    /**
     * Adds two polynomials over the same field. The zero shortcuts return an operand instance
     * itself, not a copy.
     */
    fun add2(other: TaggedPayload): TaggedPayload {
        val field = first as ModulusField
        if (!field.equals(other.first as ModulusField)) {
            throw java.lang.IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (isZero()) {
            return other
        }
        if (other.isZero()) {
            return this
        }
        var larger: IntArray = second as IntArray
        var smaller: IntArray = other.second as IntArray
        // Highest-first storage means the shorter array lines up with the tail of the longer one.
        // For example, [1,2,3] + [4,5] gives lengthDiff 1 and the result [1, add(2,4), add(3,5)].
        if (larger.size <= smaller.size) {
            val swap = larger
            larger = smaller
            smaller = swap
        }
        val sum = IntArray(larger.size)
        val lengthDiff = larger.size - smaller.size
        System.arraycopy(larger, 0, sum, 0, lengthDiff)
        var index = lengthDiff
        while (index < larger.size) {
            sum[index] = field.add(smaller[index - lengthDiff], larger[index])
            index++
        }

        return TaggedPayload(field, sum)
    }

    @Throws(IOException::class)
    fun hexToBytes(i: Int, str: String?): ByteArray {
        val decodingTable: ByteArray = this.second as ByteArray
        if (str == null) {
            throw NullPointerException("'str' cannot be null")
        }
        if (i < 0 || str.length - i < 0) {
            throw java.lang.IndexOutOfBoundsException("invalid offset and/or length specified")
        } else if ((i and 1) != 0) {
            throw java.io.IOException("a hexadecimal encoding must have an even number of characters")
        } else {
            val bytes = ByteArray(i ushr 1)
            var position = 0
            for (index in bytes.indices) {
                val high = decodingTable[str[position].code]
                val low = decodingTable[str[position + 1].code]
                position += 2
                val value: Int = low.toInt() or (high.toInt() shl 4)
                // A -1 in either nibble makes the combined int negative: -1 or x stays -1, and (-1
                // shl 4) or x stays negative. One check therefore catches a bad character in
                // either position.
                if (value < 0) {
                    throw java.io.IOException("invalid characters encountered in Hex string")
                }
                bytes[index] = value.toByte()
            }

            return bytes
        }
    }

    /**
     * Evaluates the polynomial at i using field arithmetic. At 0 it returns the constant term, and
     * at 1 it returns the sum of all coefficients. Otherwise it uses Horner's scheme from the
     * highest coefficient: for [2,3,4] at 5 it computes 2, then 2·5+3, then (2·5+3)·5+4, each step
     * done in the field.
     */
    fun evaluate(i: Int): Int {
        val field = first as ModulusField
        val coefficients = second as IntArray
        if (i == 0) {
            return coefficient(0)
        }
        if (i == 1) {
            var sum = 0
            for (index in coefficients.indices) {
                sum = field.add(sum, coefficients[index])
            }

            return sum
        }
        var result = coefficients[0]
        for (index in 1 until coefficients.size) {
            result = field.add(field.multiply(i, result), coefficients[index])
        }

        return result
    }

    /**
     * Returns the coefficient of x^i by indexing from the end of the highest-first array. An i
     * greater than degree() throws ArrayIndexOutOfBoundsException.
     */
    fun coefficient(i: Int): Int {
        val coefficients = second as IntArray
        return coefficients[coefficients.size - 1 - i]
    }

    /**
     * Builds a new DataClient on every call, from the context held in first and the config fetched
     * from the provider in second.
     */
    override fun get(): Any {
        val context = (first as ContextHolder).context as Context
        val config = (second as DependencyProvider).get()
        return DataClient(context, config as DataConfig)
    }

    /**
     * The zero polynomial [0] reports degree 0, like a constant.
     */
    fun degree(): Int {
        return (second as IntArray).size - 1
    }

    /**
     * Returns the distinct tags for one work spec id, with null rows kept as null. Binding null
     * makes work_spec_id=? match no rows under SQL comparison rules, so a null id yields an empty
     * list.
     */
    fun getTagsForWorkSpec(str: String?): ArrayList<String?> {
        val database: WorkDatabase = first as WorkDatabase_Impl
        val query = SqlQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        if (str == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, str)
        }
        database.b()
        val cursor = database.m(query)
        val arrayList: ArrayList<String?>
        try {
            arrayList = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                arrayList.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
        } finally {
            // The finally block closes the cursor and releases the pooled query even if reading
            // rows throws.
            cursor.close()
            query.release()
        }
        return arrayList
    }

    /**
     * Applies the holder's transform to the polygon in first. If the given shape is a Polygon
     * whose count and point arrays are at least as large as the source's, it is overwritten in
     * place and returned. Otherwise a new Polygon is built. Each transformed point gets a separate
     * copy() in pointCopies.
     */
    override fun transform(shape: Shape): Shape {
        val reusable: Polygon? = if (shape is Polygon) shape else null
        val source = first as Polygon
        val count = source.count
        val length = source.points.size
        // reuse the given polygon when it is large enough
        if (reusable != null && reusable.count >= count) {
            val points = reusable.points
            if (points != null && points.size >= length) {
                val copies = reusable.pointCopies
                if (copies != null && copies.size >= length) {
                    val holder = second as TransformHolder
                    val sourceOrigin = source.origin
                    // When the source has no origin, the reused polygon keeps whatever origin it
                    // already had.
                    if (sourceOrigin != null) {
                        reusable.origin = sourceOrigin.transformedBy(holder.transform as Transform)
                    }
                    // Only the first length entries are overwritten; extra slots in a larger
                    // reused array keep their old points.
                    for (index in 0 until length) {
                        points[index] = source.points[index].transformedBy(holder.transform as Transform)
                        copies[index] = points[index]!!.copy()
                    }
                    // The reuse path decrements useCount down to a floor of zero, while the
                    // new-polygon path copies the source's useCount unchanged.
                    var uses = reusable.useCount
                    if (uses > 0) {
                        uses--
                        reusable.useCount = uses
                    }
                    return reusable
                }
            }
        }
        val result = Polygon()
        result.useCount = source.useCount
        val origin = (first as Polygon).origin
        if (origin != null) {
            result.origin = origin.transformedBy((second as TransformHolder).transform as Transform)
        }
        val sourcePoints = (first as Polygon).points
        val pointCount = sourcePoints.size
        val transformed = arrayOfNulls<Point>(pointCount)
        for (index in sourcePoints.indices) {
            val holder = second as TransformHolder
            transformed[index] = sourcePoints[index].transformedBy(holder.transform as Transform)
        }
        result.points = transformed
        result.count = count
        val copies = arrayOfNulls<Point>(pointCount)
        for (index in 0 until pointCount) {
            copies[index] = transformed[index]!!.copy()
        }
        result.pointCopies = copies
        return result
    }

    /**
     * Checking only the leading coefficient is enough because the constructor trims leading zeros,
     * leaving [0] as the only form with a zero leading coefficient.
     */
    fun isZero(): Boolean {
        return (second as IntArray)[0] == 0
    }

    /**
     * Multiplies every coefficient by the scalar i in the field. 0 returns the field's zero
     * polynomial, and 1 returns this instance unchanged.
     */
    fun power(i: Int): TaggedPayload {
        val coefficients = second as IntArray
        val field = first as ModulusField
        if (i == 0) {
            return field.zero
        }
        if (i == 1) {
            return this
        }
        val scaled = IntArray(coefficients.size)
        for (index in coefficients.indices) {
            scaled[index] = field.multiply(coefficients[index], i)
        }
        return TaggedPayload(field, scaled)
    }

    /**
     * Schoolbook multiplication into an array of n+m-1 terms. For example, [1,2]×[3,4] gives [1·3,
     * 1·4+2·3, 2·4], with every product and sum done by the field.
     */
    fun multiply(other: TaggedPayload): TaggedPayload {
        val field = first as ModulusField
        if (!field.equals(other.first as ModulusField)) {
            throw java.lang.IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (isZero() || other.isZero()) {
            return field.zero
        }
        val coefficients = this.second as IntArray
        val otherCoefficients = other.second as IntArray
        val product = IntArray(coefficients.size + otherCoefficients.size - 1)
        for (i in 0 until coefficients.size) {
            val coefficient = coefficients[i]
            for (j in 0 until otherCoefficients.size) {
                product[i + j] = field.add(product[i + j], field.multiply(coefficient, otherCoefficients[j]))
            }

        }
        return TaggedPayload(field, product)
    }

    /**
     * Handles a failed trigger registration for the record in first using the sink in second. It
     * always clears isRegistering first. With failure handling disabled it just continues
     * registration and logs an error.
     */
    fun handleRegisterFailure(th: Throwable) {
        val record = first as EventRecord
        val sink = second as EventSink
        sink.verifyState()
        sink.isRegistering = false
        val host = sink.host as AppHost
        if (!host.config.isEnabled(null, Flags.TRIGGER_FAILURE_HANDLING)) {
            sink.continueRegistration()
            sink.log().error.logValue(th, "registerTriggerAsync failed with throwable")
            return
        }
        // Classifies the failure. Code 1 is retriable: IllegalStateException, a "garbage
        // collected" message or ServiceUnavailableException. Code 3 is a SecurityException whose
        // message does not end with READ_DEVICE_CONFIG. Everything else is 2, as is any failure
        // with a null message or with classification turned off.
        val i: Int =
            if (host.config.isEnabled(null, Flags.TRIGGER_FAILURE_CLASSIFICATION)) {
                val message = th.message
                // backgroundRestricted is cleared on every classified failure and set again only
                // for a retriable error whose message mentions "Background".
                sink.backgroundRestricted = false
                if (message != null) {
                    if (th is IllegalStateException || message.contains("garbage collected") || th.javaClass.simpleName.equals(
                            "ServiceUnavailableException")
                    ) {
                        if (message.contains("Background")) {
                            sink.backgroundRestricted = true
                        }
                        1
                    } else if (th !is SecurityException || message.endsWith("READ_DEVICE_CONFIG")) {
                        2
                    } else {
                        3
                    }
                } else {
                    2
                }
            } else {
                2
            }
        // Shifts codes 1, 2 and 3 down to branches 0, 1 and 2.
        when (i - 1) {
            0 -> {
                sink.log().warn.logTwoValues(
                    LogArgs.wrap(host.appInfo().appId()),
                    LogArgs.wrap(th.toString()),
                    "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable")
                // Retriable: the record is queued again and the backoff resets to 1, but no retry
                // is scheduled here.
                sink.retryDelaySeconds = 1
                sink.pendingTriggers().add(record)
            }

            1 -> {
                // Exponential backoff. The delay doubles after each scheduled retry: 1, 2, 4 up to
                // 32 seconds. After the 32-second retry the delay is 64, so the next failure takes
                // this branch: it resets to 1, logs, and schedules nothing.
                sink.pendingTriggers().add(record)
                if (sink.retryDelaySeconds > 32) {
                    sink.retryDelaySeconds = 1
                    sink.log().warn.logTwoValues(
                        LogArgs.wrap(host.appInfo().appId()),
                        LogArgs.wrap(th.toString()),
                        "registerTriggerAsync failed. May try later. App ID, throwable")
                    return
                }
                sink.log().warn.logThreeValues(
                    "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                    LogArgs.wrap(host.appInfo().appId()),
                    LogArgs.wrap(sink.retryDelaySeconds.toString()),
                    LogArgs.wrap(th.toString()))
                val delaySeconds: Int = sink.retryDelaySeconds
                // The retry task is created once and reused for every later scheduling.
                if (sink.retryTask == null) {
                    sink.retryTask = DelayedTask(sink, host, 0)
                }
                sink.retryTask.schedule((delaySeconds * 1000).toLong())
                sink.retryDelaySeconds = sink.retryDelaySeconds shl 1
            }

            2 -> {
                sink.log().error.logTwoValues(
                    LogArgs.wrap(host.appInfo().appId()),
                    th,
                    "registerTriggerAsync failed. Dropping URI. App ID, Throwable")
                // Read-modify-write of the stored dropped-URI map, keyed by record id, so earlier
                // drops are kept. The sink then moves on to the next registration.
                val droppedUris = sink.storage().readDroppedUris()
                droppedUris.put(record.id, record.uri)
                sink.storage().writeDroppedUris(droppedUris)
                sink.retryDelaySeconds = 1
                sink.continueRegistration()
            }

            else -> {
            }
        }
    }

    /**
     * Returns a cached adapter when the key matches; otherwise it asks the factories in list
     * order. The first factory that does not throw wins and is cached. Each throwing factory's
     * error is collected. If none succeeds, including when the list is empty, an
     * IllegalStateException is thrown with all collected errors combined as the cause.
     */
    fun getAdapter(type: Type, annotationArr: Array<Annotation>): MessageAdapter {
        val key = AdapterKey(type, annotationArr)
        val futuresList = second as LinkedHashMap<Any?, Any?>
        if (futuresList.containsKey(key)) {
            return futuresList.get(key)!! as MessageAdapter
        }
        val arrayList = ArrayList<Throwable>()
        for (next: MessageAdapterFactory in first as List<MessageAdapterFactory>) {
            val adapter: MessageAdapter
            try {
                adapter = next.create(type, annotationArr)
            } catch (th: Throwable) {
                arrayList.add(th)
                continue
            }
            futuresList.put(key, adapter)
            return adapter
        }

        val cause = CombinedException(*arrayList.toTypedArray())
        throw java.lang.IllegalStateException(
            "Cannot resolve message adapter for type: " + type + ", annotations: " + annotationArr + ".", cause)
    }

    /**
     * Removes the completion source held in first from the map in the holder's second slot,
     * whatever the task's outcome.
     */
    override fun onComplete(task: Task<Any?>) {
        ((second as TaggedHolder).second as MutableMap<Any?, Any?>).remove(first as TaskCompletionSource<*>)
    }

    /**
     * Subtracts by negating the other polynomial's coefficients modulo 929 and adding. For
     * example, 5 becomes 924, and 0 stays 0 because (929 - 0) % 929 = 0.
     */
    fun subtract(other: TaggedPayload): TaggedPayload {
        if (!(first as ModulusField).equals(other.first as ModulusField)) {
            throw java.lang.IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (other.isZero()) {
            return this
        }
        val otherField = other.first as ModulusField
        val coefficients = other.second as IntArray
        val negated = IntArray(coefficients.size)
        for (i in coefficients.indices) {
            // additive inverse modulo 929
            negated[i] = (929 - coefficients[i]) % 929
        }

        return add2(TaggedPayload(otherField, negated))
    }

    /**
     * Recurses to the root first, so ancestor transforms are combined before this view's own. For
     * each view it applies the negated scroll offset, then its position (left/top in the parent,
     * or window location at the root), then its matrix if that is not identity. Matrix products
     * are order-sensitive, so this order fixes the result. The scratch array in first is reset
     * before each step.
     */
    fun mapPointsFromView(view: View, matrix: FloatArray) {
        val temp = first as FloatArray
        val parent = view.parent
        if (parent is View) {
            mapPointsFromView(parent, matrix)
            val scrollX = -view.scrollX.toFloat()
            val scrollY = -view.scrollY.toFloat()
            Matrices.reset(temp)
            Matrices.translate(temp, scrollX, scrollY)
            MatrixUtils.timesAssign(matrix, temp)
            val left = view.left.toFloat()
            val top = view.top.toFloat()
            Matrices.reset(temp)
            Matrices.translate(temp, left, top)
            MatrixUtils.timesAssign(matrix, temp)
        } else {
            val location = second as IntArray
            // The root has no View parent, so its offset comes from its location in the window
            // rather than from left/top.
            view.getLocationInWindow(location)
            val scrollX = -view.scrollX.toFloat()
            val scrollY = -view.scrollY.toFloat()
            Matrices.reset(temp)
            Matrices.translate(temp, scrollX, scrollY)
            MatrixUtils.timesAssign(matrix, temp)
            val left = location[0].toFloat()
            val top = location[1].toFloat()
            Matrices.reset(temp)
            Matrices.translate(temp, left, top)
            MatrixUtils.timesAssign(matrix, temp)
        }
        val viewMatrix = view.matrix
        if (!viewMatrix.isIdentity) {
            AndroidMatrices.setFrom(viewMatrix, temp)
            MatrixUtils.timesAssign(matrix, temp)
        }
    }

    /**
     * For kind 22, prints terms from highest degree down and skips zero terms. A coefficient of 1
     * is omitted except on the constant term, and degree 1 prints as bare x. For example, [3,0,1]
     * gives "3x^2 + 1". Every other kind uses the default Object string.
     */
    override fun toString(): String {
        if (kind == 22) {
            // Initial capacity is a size estimate only; the builder grows as needed.
            val stringBuilder = StringBuilder(degree() * 8)
            for (i in degree() downTo 0) {
                var coefficient = coefficient(i)
                if (coefficient != 0) {
                    if (coefficient < 0) {
                        stringBuilder.append(" - ")
                        coefficient = -coefficient
                    } else if (stringBuilder.length > 0) {
                        stringBuilder.append(" + ")
                    }
                    if (i == 0 || coefficient != 1) {
                        stringBuilder.append(coefficient)
                    }
                    if (i != 0) {
                        if (i == 1) {
                            stringBuilder.append('x')
                        } else {
                            stringBuilder.append("x^")
                            stringBuilder.append(i)
                        }
                    }
                }
            }

            return stringBuilder.toString()
        }
        return super.toString()
    }
}
