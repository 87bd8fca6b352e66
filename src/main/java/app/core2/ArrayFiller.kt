package app.core2

/**
 * For every index of a block that lies in [start]..[end], stores its key in
 * [map] and in the key buffer of [buffer].
 */
class ArrayFiller(
    val start: Int,
    val end: Int,
    val map: p.y_2,
    val buffer: MixedHolder
) : (IndexBlock) -> Unit {
    /**
     * Blocks wholly outside start..end write nothing. The buffer slot is idx minus buffer.count,
     * which holds start, so index start writes slot 0.
     */
    override fun invoke(block: IndexBlock) {
        val keyOf = block.content.key
        // lo and hi bound the part of the block that lies inside start..end.
        val lo = maxOf(start, block.start)
        val hi = minOf(end, block.start + block.size - 1)

        if (lo <= hi) {
            // We loop manually instead of using forEach(..) so that it iterates by indices without any allocations.
            var idx = lo
            while (true) {
                // Read the key from the [block], note that we have to transform the absolute
                // idx to the index within the block.
                val key = keyOf?.invoke(idx - block.start) ?: IndexKey(idx)

                // Write to the final buffers for keys and values.
                map.f(idx, key)
                (buffer.secondary as Array<Any?>)[idx - buffer.count] = key
                // We break here instead of using a loop's range to avoid overflow in `idx + 1`.
                if (idx == hi) break
                idx++
            }
        }
    }
}
