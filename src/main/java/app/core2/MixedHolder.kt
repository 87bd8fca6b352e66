/*
 * Holds three general fields whose meaning depends on which constructor ran, recorded in kind. In
 * the block-list role, addBlock appends contiguous IndexBlocks and grows count, while checkIndex
 * and findBlock resolve an absolute index to its block, caching the last hit in secondary. The
 * kind-1 constructor walks such a block list with ArrayFiller to snapshot the keys of an index
 * range, which indexOf and getItem then read. Other constructors set up an ImageView helper, a log
 * tag with its priority, a 5-slot chain for append2, a stream element reader, a table builder for
 * j and a pointer-change dispatcher, and callers must only call the functions that fit the role
 * they built.
 */
package app.core2

import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Log
import android.widget.ImageView
import java.io.IOException
import java.io.Serializable
import kotlin.math.max
import kotlin.math.min

/**
 * One holder shared by several unrelated roles. Each constructor sets [kind]
 * and fills the fields its role needs; each function only works for its own role.
 */
class MixedHolder : IndexLookup, b9.u_2 {
    /**
     * Selects the role; only toString branches on it, and the other functions cast the fields
     * without checking it.
     */
    val kind: Int
    /**
     * Role-dependent: the ImageView, the block list, the key map, the log tag, the stream source,
     * the base element for j or the layout coordinates.
     */
    var primary: Any? = null
    /**
     * Role-dependent: the cached last found block, the key array, the tint info, the log prefix,
     * the shared stream buffers or the current append2 array.
     */
    var secondary: Any? = null
    /**
     * Role-dependent: the total size of all blocks, the first index of the key array, the log
     * priority, the stream limit, the size for j or the pointer state.
     */
    var count: Int = 0

    /**
     * ImageView role used by loadAttributes and updateTint.
     */
    constructor(customView: ImageView) {
        this.kind = 8
        this.count = 0
        this.primary = customView
    }

    constructor(source: B0.i1_2) {
        this.kind = 2
        this.primary = source
    }

    /**
     * Generic four-field form; readElement uses it with kind 11 to wrap a nested input with its
     * limit and the shared buffers, toString reads kind 7 as protocol, number and text, and build
     * reads primary as a String and secondary as a Long.
     */
    constructor(lifecycleScope: Any?, serviceIntent: Int, flag: Serializable?, kind: Int) {
        this.kind = kind
        this.primary = lifecycleScope
        this.count = serviceIntent
        this.secondary = flag
    }

    /**
     * Kind 6 feeds j: count sets the table size, primary is the base element and secondary
     * supplies the operations used while filling.
     */
    constructor(rounds: Int, runner: b9.p_2, poolMask: b9.h_2) {
        this.kind = 6
        this.count = rounds
        this.primary = runner
        this.secondary = poolMask
    }

    /**
     * Kind 1 snapshots keys for list.e..list.s, clipped to the last index of the intervals; count
     * keeps the first index so getItem and ArrayFiller can shift absolute indices into the key
     * array.
     */
    constructor(list: R6.d, treeList: Step) {
        kind = 1
        val ramp = treeList.intervals()
        val start = list.e
        // A negative start is rejected before any array is sized.
        if (start < 0) {
            throw IllegalStateException(buildString {
                append("negative nearestRange.first")
            })
        } else {
            val end = min(list.s, ramp.count - 1)
            // Empty range, e.g. start 12 with 10 intervals gives end 9: an empty map and an empty
            // key array are stored.
            if (end < start) {
                primary = p.F_2.a
                secondary = arrayOfNulls<Any?>(0)
                count = 0
            } else {
                // Worked: start 5, list.s 20 and 10 intervals give end 9 and i = 5 slots, so index
                // 7 lands in slot 2.
                val i = end - start + 1
                secondary = arrayOfNulls<Any?>(i)
                count = start
                val result = p.y_2(i)
                val f_ = ArrayFiller(start, end, result, this)
                val list2 = ramp.primary as R.d
                // Both ends are checked against the interval total before any block is read.
                ramp.checkIndex(start)
                ramp.checkIndex(end)
                require(end >= start) {
                    buildString {
                        append("toIndex (")
                        append(end)
                        append(") should be not smaller than fromIndex (")
                        append(start)
                        append(")")
                    }
                }
                // findIndex locates the block that holds start; the walk then adds each block's
                // size to offset until the next block begins past end, and ArrayFiller clips every
                // visited block to start..end.
                var index = Step.findIndex(start, list2)
                var offset = (list2.e[index] as IndexBlock).start
                while (offset <= end) {
                    val block = list2.e[index] as IndexBlock
                    f_.invoke(block)
                    offset += block.size
                    index = index + 1
                }
                // primary is set only after every key has been written.
                primary = result
            }
        }
    }

    constructor(source: i5.b_2, list: java.util.ArrayList<*>, size: Int) {
        this.kind = 12
        this.primary = source
        this.secondary = list
        this.count = size
    }

    /**
     * Kind 10 serves applyPositions; count starts at 1 and is later compared with 2 and set to 3
     * there.
     */
    constructor(indexMap: u0.v_2) {
        this.kind = 10
        this.secondary = indexMap
        this.count = 1
    }

    /**
     * Only kind is set, from expectedSize; primary and secondary stay null and count stays 0.
     */
    constructor(expectedSize: Int, item: Boolean) {
        this.kind = expectedSize
    }

    /**
     * Reads the key map of the kind-1 role: map.c(seed) gives a slot, and the array map.c at that
     * slot holds the stored index; a negative slot returns -1.
     */
    override fun indexOf(seed: Any): Int {
        val map = this.primary as p.y_2
        val num = map.c(seed)
        return if (num >= 0) map.c[num] else -1
    }

    /** Appends to a chain of 5-slot arrays; the last slot links to the next array. */
    fun append2(e: Any?) {
        // The kind-9 constructor points primary and secondary at the same first array, so primary
        // keeps the head; when count reaches 4, slot 4 links a fresh array and writing restarts at
        // 0. Example: the fifth call after construction writes slot 0 of the second array.
        var lastIndex = this.count
        if (lastIndex == 4) {
            val node = arrayOfNulls<Any?>(5)
            (this.secondary as Array<Any?>)[4] = node
            this.secondary = node
            lastIndex = 0
        }
        (this.secondary as Array<Any?>)[lastIndex] = e
        this.count = lastIndex + 1
    }

    /**
     * Appends a block covering count..count+i-1 so blocks stay contiguous in start order; a zero
     * size adds nothing and a negative size throws IllegalArgumentException. Example: count 10 and
     * i 3 add a block starting at 10 and leave count 13.
     */
    fun addBlock(i: Int, content: BlockContent) {
        require(i >= 0) {
            buildString {
                append("size should be >=0, but was ")
                append(i)
            }
        }
        if (i != 0) {
            val block = IndexBlock(this.count, i, content)
            this.count += i
            (this.primary as R.d).c(block)
        }
    }

    /** Re-applies the stored tint info to the current drawable. */
    fun updateTint() {
        // l.m0_2.a runs on any non-null drawable, and the tint step runs only when secondary holds
        // tint info, using the view's current drawable state.
        val view = this.primary as ImageView
        val d = view.drawable
        if (d != null) l.m0_2.a(d)
        if (d != null) {
            val c = this.secondary as f8.k_2?
            if (c != null) l.r_2.d(
                d,
                c,
                view.drawableState
            )
        }
    }

    fun build(): X4.b_2 {
        val missing = ""
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        // Fails with ClassCastException unless primary is a String and secondary a Long, as the
        // generic constructor can set them.
        val text = this.primary as String
        val longValue = this.secondary as Long
        return X4.b_2(longValue, this.count, text)
    }

    fun checkIndex(index: Int) {
        // Valid indices run from 0 to count - 1; in the block-list role count is the sum of all
        // added block sizes.
        if (index < 0 || index >= this.count) {
            throw IndexOutOfBoundsException(
                buildString {
                    append("Index ")
                    append(index)
                    append(", size ")
                    append(this@MixedHolder.count)
                }
            )
        }
    }

    /**
     * Kind 3 log tag: secondary becomes a prefix such as "[a,b] " for parts a and b, or an empty
     * string with no parts; the comma test uses the builder length, so an empty first part gets no
     * comma after it.
     */
    constructor(text: String, parts: Array<String>) {
        this.kind = 3
        val length = parts.size
        val result =
            if (length == 0) "" else {
                val builder = StringBuilder()
                builder.append('[')
                for (part in parts) {
                    if (builder.length > 1) {
                        builder.append(",")
                    }
                    builder.append(part)
                }
                builder.append("] ").toString()
            }
        this.secondary = result
        this.primary = text
        val argss = arrayOf<Any>(text, 23)
        // Tags over 23 characters throw IllegalArgumentException with the formatted message.
        require(text.length <= 23) {
            java.lang.String.format(
                "tag \"%s\" is longer than the %d character maximum",
                *argss
            )
        }
        // Lowest priority that is loggable for this tag, or 8 when none is.
        var priority = 2
        // Android log priorities 2 to 7 run from VERBOSE to ASSERT, so the loop stops at the first
        // one isLoggable accepts.
        while (priority <= 7) {
            if (Log.isLoggable(this.primary as String, priority)) break
            ++priority
        }
        this.count = priority
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 9 starts an append2 chain of 5-slot arrays; every other kind gets an empty block
        // list backed by a 16-slot array for addBlock and findBlock.
        when (kind) {
            9 -> {
                val lifetime = arrayOfNulls<Any?>(5)
                this.primary = lifetime
                this.secondary = lifetime
            }
            else -> {
                this.primary = R.d(arrayOfNulls<IndexBlock>(16))
            }
        }
    }

    fun applyPositions(list: u0.h_2) {
        // secondary holds the u0.v_2 from the kind-10 constructor.
        val x = this.secondary as u0.v_2
        val list2 = list.a as List<*>
        var index = 0
        val size = list2.size
        // The first change whose b() is true ends the pass: only when count is 2 is the list
        // dispatched with a u0.t_2 callback and flag true, and count becomes 3 either way.
        while (index < size) {
            val change = list2[index++] as u0.q_2
            if (change.b()) {
                if (this.count == 2) {
                    val coordinates = this.primary as y0.p_2?
                    checkNotNull(coordinates) { "layoutCoordinates not set" }
                    u0.o_2.h(list, coordinates.L(0L), u0.t_2(x, 0), true)
                }
                this.count = 3
                return
            }
        }
        // Reached only when no change reports b(); primary must hold the layout coordinates by
        // now, else checkNotNull throws IllegalStateException.
        val coordinates2 = this.primary as y0.p_2?
        checkNotNull(coordinates2) { "layoutCoordinates not set" }
        u0.o_2.h(
            list,
            coordinates2.L(0L),
            u0.u_2(0, this, x),
            false
        )
        // With count 2, every change gets a() after dispatch and list.b, if present, gets a set to
        // the negation of x.X.
        if (this.count == 2) {
            var index2 = 0
            val size2 = list2.size
            while (index2 < size2) {
                (list2[index2++] as u0.q_2).a()
            }
            val quote = list.b ?: return
            quote.a = !x.X
        }
    }

    /**
     * Bounds-checks, then returns the cached block in secondary when it covers index; otherwise
     * findIndex locates the block and it replaces the cache. Example: a cached block with start 10
     * and size 3 covers 10..12, so index 13 triggers a lookup.
     */
    fun findBlock(index: Int): IndexBlock {
        this.checkIndex(index)
        val result = this.secondary as IndexBlock?
        if (result == null || index < result.start
            || index >= result.start + result.size
        ) {
            val blocks = this.primary as R.d
            val blockIndex = Step.findIndex(index, blocks)
            val value = blocks.e[blockIndex] as IndexBlock
            this.secondary = value
            return value
        }
        return result
    }

    fun getItem(i: Int): Any? {
        val buffer = this.secondary as Array<Any?>
        // count is the first index of the key array, so with count 5 and 5 slots, 7 maps to slot 2
        // and 10 returns null.
        val index = i - this.count
        return if (index >= 0 && index <= buffer.lastIndex) buffer[index] else null
    }

    /**
     * Builds or extends the point table and its derived table, reusing [existing]
     * when it is already large enough.
     */
    override fun j(existing: b9.v_2?): b9.v_2 {
        // existing is reused only when it is a b9.z_2.
        val previous = if (existing is b9.z_2) existing else null
        var scale: b9.A_2? = null
        // count is clamped to 2..16 and the table length is 2^(cacheSize-2): count 5 gives 8
        // entries, count 1 gives 1, count 100 gives 16384.
        val cacheSize = max(2, min(16, count))
        val cacheLength = 1 shl (cacheSize - 2)
        // Fast path: previous is returned, with only its counter a lowered, when its recorded f
        // covers both its b and cacheSize and both tables hold at least cacheLength entries.
        if (previous != null && previous.f >= max(previous.b, cacheSize)) {
            val cached = previous.c
            if (cached != null && cached.size >= cacheLength) {
                val cachedFlat = previous.d
                if (cachedFlat != null && cachedFlat.size >= cacheLength) {
                    if (previous.a > 0) previous.a--
                    return previous
                }
            }
        }
        // Otherwise a new result copies previous's lowered a, its b and its tables, so already
        // computed entries are kept.
        val result = b9.z_2()
        var previousSegments: Array<b9.p_2?>? = null
        var flat: Array<b9.p_2?>? = null
        var doubled: b9.p_2? = null
        if (previous != null) {
            if (previous.a > 0) previous.a--
            result.a = previous.a
            result.b = previous.b
            previousSegments = previous.c
            flat = previous.d
            doubled = previous.e
        }
        // chunkSize takes the larger of result.b and cacheSize, capped at 16.
        val chunkSize = min(16, max(result.b, cacheSize))
        val chunkLength = 1 shl (chunkSize - 2)
        // segments starts from the previous table or the shared b9.A_2.Z array; existingLength
        // counts only entries computed before.
        var segments: Array<b9.p_2?> = previousSegments ?: b9.A_2.Z
        val existingLength = previousSegments?.size ?: 0
        if (existingLength < chunkLength) {
            val newSegments = arrayOfNulls<b9.p_2>(chunkLength)
            System.arraycopy(segments, 0, newSegments, 0, segments.size)
            // A one-entry table holds primary.m() in slot 0, not primary itself.
            if (chunkLength == 1) {
                newSegments[0] = (this.primary as b9.p_2).m()
            } else {
                var level: Int
                // A fresh table puts primary in slot 0 and fills from slot 1; an extended one
                // continues after its last entry.
                if (existingLength == 0) {
                    newSegments[0] = this.primary as b9.p_2
                    level = 1
                } else {
                    level = existingLength
                }
                val rk = this.secondary as b9.h_2
                // With two entries, slot 1 is primary.t().
                if (chunkLength == 2) {
                    newSegments[1] = (this.primary as b9.p_2).t()
                } else {
                    // For larger tables each new slot is the previous slot combined via a() with
                    // step, which comes from slot 0's v() or from the doubled value kept in
                    // result.e.
                    var last = newSegments[level - 1]!!
                    val step: b9.p_2
                    if (doubled == null) {
                        val twice = newSegments[0]!!.v()
                        doubled = twice
                        // When twice.i() is false, rk.a_3.a() is 1, rk.k() is at least 64 and
                        // rk.f_2 is 2, 3 or 4, step is rebuilt by rk.d and last is adjusted by the
                        // squared and cubed factor, which a fresh table also stores in slot 0.
                        if (!twice.i() && rk.a_3.a() == 1 && rk.k() >= 64 &&
                            (rk.f_2 == 2 || rk.f_2 == 3 || rk.f_2 == 4)
                        ) {
                            val factor = twice.g()
                            scale = factor
                            step = rk.d(twice.b.F(), twice.f().F())
                            val factorSquared = factor.z()
                            val factorCubed = factorSquared.s(factor)
                            last = last.q(factorSquared).r(factorCubed)
                            if (existingLength == 0) {
                                newSegments[0] = last
                            }
                        } else {
                            step = twice
                        }
                    } else {
                        step = doubled
                    }
                    while (level < chunkLength) {
                        last = last.a(step)
                        newSegments[level] = last
                        level++
                    }
                }
                // rk.o receives only the newly added range, from existingLength to chunkLength,
                // with scale null unless the branch above set it.
                rk.o(newSegments, existingLength, chunkLength - existingLength, scale)
            }
            segments = newSegments
        }
        // The second table holds l() of each first-table entry; it grows by copying and only
        // entries from its old size up are computed.
        var filled = 0
        val newFlat: Array<b9.p_2?>
        if (flat == null) {
            newFlat = arrayOfNulls<b9.p_2>(chunkLength)
        } else {
            filled = flat.size
            if (filled < chunkLength) {
                val copy = arrayOfNulls<b9.p_2>(chunkLength)
                System.arraycopy(flat, 0, copy, 0, flat.size)
                newFlat = copy
            } else {
                newFlat = flat
            }
        }
        while (filled < chunkLength) {
            newFlat[filled] = segments[filled]!!.l()
            ++filled
        }
        result.c = segments
        result.d = newFlat
        result.e = doubled
        // f records chunkSize so the fast path can tell whether a later request fits.
        result.f = chunkSize
        return result
    }

    /** Reads the element whose tag byte is [i] from the underlying stream. */
    @Throws(IOException::class)
    fun readElement(i: Int): w8.e_2 {
        // Kind-11 reader: primary is the source, count the byte limit and secondary the buffers
        // shared with every nested reader.
        val buffers = this.secondary as Array<ByteArray>
        val limit = this.count
        val source = this.primary as w8.n0_2
        if (source is w8.k0_2) {
            source.h0 = false
            source.i()
        }
        // In an X.690 identifier octet, bit 32 marks constructed encoding and bits 192 the tag
        // class; the length read is flagged for tag numbers 3, 4, 8, 16 and 17.
        val nextTagNo = w8.j_2.U(source, i)
        val tagType =
            w8.j_2.H(
                source,
                limit,
                nextTagNo == 3 || nextTagNo == 4 || nextTagNo == 16 || nextTagNo == 17 || nextTagNo == 8
            )
        // A negative length means indefinite length, allowed only with the constructed bit; its
        // content is read through a k0_2 wrapper in a nested kind-11 holder.
        if (tagType < 0) {
            if (i and 32 == 0) {
                throw IOException("indefinite-length primitive encoding encountered")
            } else {
                val indefiniteIn = w8.k0_2(source, limit)
                val input = MixedHolder(
                    indefiniteIn,
                    limit,
                    buffers as Serializable,
                    11
                )
                val contextId = i and 192
                // A non-universal class returns a tagged wrapper with the class bits and tag
                // number; universal tags 3, 4, 8, 16 and 17 map to their element types and any
                // other tag throws.
                if (contextId != 0) return w8.G_2(contextId, nextTagNo, input)
                if (nextTagNo != 3) {
                    if (nextTagNo != 4) {
                        if (nextTagNo != 8) {
                            if (nextTagNo != 16) {
                                if (nextTagNo != 17) {
                                    throw w8.h_2(
                                        "unknown BER object encountered: 0x" + Integer.toHexString(
                                            nextTagNo
                                        )
                                    )
                                } else {
                                    val element = w8.D_2(1)
                                    element.s = input
                                    return element
                                }
                            } else {
                                val element =
                                    w8.D_2(0)
                                element.s = input
                                return element
                            }
                        } else {
                            return w8.D_2(input)
                        }
                    } else {
                        return w8.B_2(input)
                    }
                } else {
                    return w8.y_2(input)
                }
            }
        } else {
            val definiteIn = w8.i0_2(
                source,
                tagType,
                limit
            )
            // Universal primitive: tags 8, 16 and 17 are rejected, 3 and 4 wrap the bounded
            // stream, and any other goes to w8.j_2.i, whose IllegalArgumentException is rethrown
            // as a corrupted stream.
            if (i and 224 == 0) {
                if (nextTagNo != 3) {
                    if (nextTagNo != 4) {
                        if (nextTagNo == 8) {
                            throw w8.h_2(
                                "externals must use constructed encoding (see X.690 8.18)"
                            )
                        } else if (nextTagNo == 16) {
                            throw w8.h_2(
                                "sets must use constructed encoding (see X.690 8.11.1/8.12.1)"
                            )
                        } else if (nextTagNo == 17) {
                            throw w8.h_2(
                                "sequences must use constructed encoding (see X.690 8.9.1/8.10.1)"
                            )
                        } else {
                            try {
                                return w8.j_2.i(
                                    nextTagNo,
                                    definiteIn,
                                    buffers
                                )
                            } catch (e: IllegalArgumentException) {
                                throw w8.h_2(e, "corrupted stream detected")
                            }
                        }
                    } else {
                        val element = w8.B_2()
                        element.s = definiteIn
                        return element
                    }
                } else {
                    return w8.d0_2(definiteIn)
                }
            } else {
                // Constructed or tagged definite content gets a nested holder limited to
                // definiteIn.s; tagged objects keep the constructed bit i and 32.
                val chunked = MixedHolder(
                    definiteIn,
                    definiteIn.s,
                    buffers as Serializable,
                    11
                )
                val contextId2 = i and 192
                return if (contextId2 != 0) w8.h0_2(
                    contextId2,
                    nextTagNo,
                    i and 32 != 0,
                    chunked
                ) else if (nextTagNo != 3) {
                    if (nextTagNo != 4) {
                        if (nextTagNo != 8) {
                            if (nextTagNo != 16) {
                                if (nextTagNo != 17) {
                                    throw w8.h_2(
                                        "unknown DL object encountered: 0x" + Integer.toHexString(
                                            nextTagNo
                                        )
                                    )
                                } else {
                                    val element = w8.D_2(4)
                                    element.s = chunked
                                    element
                                }
                            } else {
                                val element = w8.D_2(3)
                                element.s = chunked
                                element
                            }
                        } else {
                            w8.D_2(chunked)
                        }
                    } else {
                        w8.B_2(chunked)
                    }
                } else {
                    w8.y_2(chunked)
                }
            }
        }
    }

    /**
     * The styled attributes are released in finally even if a step throws; index 1 supplies a
     * drawable only when the view has none, -1 meaning absent, and indices 2 and 3 go to s1.f.c
     * and s1.f.d when present.
     */
    fun loadAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val customView = this.primary as ImageView
        val context = customView.context
        val attrsTypedArray = g.a_2.f
        val obtainStyledAttributes =
            com.google.firebase.messaging.g_2.E(
                context,
                attrs,
                attrsTypedArray,
                defStyleAttr
            )
        val styledAttrs = obtainStyledAttributes.X as TypedArray
        n1.M_2.g(
            customView, customView.context, attrsTypedArray, attrs,
            obtainStyledAttributes.X as TypedArray, defStyleAttr
        )
        try {
            var drawable = customView.drawable
            if (drawable == null) {
                val id = styledAttrs.getResourceId(1, -1)
                if (id != -1) {
                    drawable = a.a_2.P(customView.context, id)
                    if (drawable != null) {
                        customView.setImageDrawable(drawable)
                    }
                }
            }
            if (drawable != null) l.m0_2.a(drawable)
            if (styledAttrs.hasValue(2)) {
                val c = obtainStyledAttributes.s(2)
                s1.f.c(customView, c)
            }
            if (styledAttrs.hasValue(3)) {
                val mode = styledAttrs.getInt(3, -1)
                s1.f.d(
                    customView,
                    l.m0_2.b(mode, null)
                )
            }
        } finally {
            obtainStyledAttributes.I()
        }
    }

    /**
     * Reads tag bytes until read() returns a negative value, decoding each with readElement; j0_2
     * elements are added through g() and others through d(), and an empty stream returns w8.f(0).
     */
    @Throws(IOException::class)
    fun readAll(): w8.f {
        val stream = this.primary as w8.n0_2
        var c = stream.read()
        if (c < 0) {
            return w8.f(0)
        } else {
            val elements = w8.f()
            do {
                val element = this.readElement(c)
                elements.a(if (element is w8.j0_2) element.g() else element.d())
                c = stream.read()
            } while (c >= 0)

            return elements
        }
    }

    @Throws(IOException::class)
    fun readChunked(i: Int, j: Int): w8.F_2 {
        val elements = this.readAll()
        val size = elements.b
        // Exactly one element is stored directly with code 3; none uses w8.z_2.a and several a
        // w8.C_2 of all of them, both with code 4.
        if (size == 1) {
            return w8.F_2(3, i, j, elements.b(0), 0)
        }
        val c =
            if (size < 1) w8.z_2.a else w8.C_2(elements)
        return w8.F_2(4, i, j, c, 0)
    }

    override fun toString(): String {
        return when (this.kind) {
            // Kind 7 prints protocol, count and text, e.g. "HTTP/1.1 200 OK"; any protocol other
            // than HTTP_1_0 prints HTTP/1.1.
            7 -> {
                val result = StringBuilder()
                if (this.primary as f8.A_2 === f8.A_2.HTTP_1_0) {
                    result.append("HTTP/1.0")
                } else {
                    result.append("HTTP/1.1")
                }
                result.append(' ').append(this.count).append(' ')
                    .append(this.secondary as String)
                result.toString()
            }
            else -> {
                super.toString()
            }
        }
    }
}
