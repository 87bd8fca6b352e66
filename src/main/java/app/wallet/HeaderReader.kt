package app.wallet

import java.io.EOFException

class HeaderReader : app.tasks.FailureListener {
    var remainingBytes: Long = 0
    var source: Any? = null

    constructor(source: okio.BufferedSource) {
        java.util.Objects.requireNonNull(source)
        this.source = source
        // The header block may take 256 KiB in all.
        remainingBytes = 262144
    }

    constructor()

    /**
     * Reads header lines until an empty line and returns them; a line without a name
     * separator is added with an empty name.
     */
    @Throws(EOFException::class)
    fun readHeaders(): okhttp3.Headers {
        val result = okhttp3.Headers.Builder()
        while (true) {
            val line = (source as okio.BufferedSource).readUtf8LineStrict(remainingBytes)
            // The remaining budget is reduced by each line's length and passed to the next read.
            remainingBytes -= line.length.toLong()
            // An empty line ends the header block.
            if (line.isEmpty()) break
            // The separator is searched from index 1, so a leading ':' is not taken as one.
            val colon = line.indexOf(':', 1)
            if (colon != -1) {
                @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") result.addLenient(line.substring(0, colon), line.substring(colon + 1))
            } else if (line[0] == ':') {
                @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") result.addLenient("", line.substring(1))
            } else {
                @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") result.addLenient("", line)
            }
        }
        return result.build()
    }

    override fun onFailure(e: Exception) {
        val target = source as app.analytics.L_2
        target.c.set(remainingBytes)
    }
}
