/*
 * Growable int array used as a stack, where size is the next free index; pushes double the array
 * when needed, and sort orders packed triples in place.
 */
package app.ui.wrappers

class IntStack(capacity: Int) {

    constructor() : this(10)

    var data = IntArray(capacity)
    var size = 0

    fun pushQuad(a: Int, b: Int, c: Int, d: Int) {
        var i = size
        // The check uses >=, so with size 6 and length 10 the array grows to 20 before writing
        // even though four values would just fit.
        if (i + 4 >= data.size) {
            data = data.copyOf(data.size * 2)
        }
        data[i++] = a
        data[i++] = b
        data[i++] = c
        data[i++] = d
        size = i
    }

    // Stores a and b shifted by c, followed by c itself.
    fun pushTriple(a: Int, b: Int, c: Int) {
        var i = size
        if (i + 3 >= data.size) {
            data = data.copyOf(data.size * 2)
        }
        data[i++] = c + a
        data[i++] = c + b
        data[i++] = c
        size = i
    }

    fun push(value: Int) {
        if (size >= data.size) {
            data = data.copyOf(data.size * 2)
        }
        data[size++] = value
    }

    fun pop(): Int {
        size--
        return data[size]
    }

    // Quicksort over triples, ordered by the first value and then the second.
    fun sort(left: Int, right: Int) {
        if (left < right) {
            // left and right are the start indices of triples, with right as the pivot; i trails
            // the last triple not greater than the pivot, which is then swapped in just after it.
            // A call covering the whole stack is sort(0, size - 3).
            var i = left - 3
            for (j in left until right step 3) {
                val aj = data[j]
                val ar = data[right]
                if (aj < ar || (aj == ar && data[j + 1] <= data[right + 1])) {
                    i += 3
                    swapTriples(i, j)
                }
            }
            swapTriples(i + 3, right)
            val p = i + 3
            sort(left, p - 3)
            sort(p + 3, right)
        }
    }

    fun swapTriples(i: Int, j: Int) {
        var t = data[i]; data[i] = data[j]; data[j] = t
        t = data[i + 1]; data[i + 1] = data[j + 1]; data[j + 1] = t
        t = data[i + 2]; data[i + 2] = data[j + 2]; data[j + 2] = t
    }
}
