package app.wallet

import java.io.EOFException

class HeaderReader : k4.e_2 {
    var remainingBytes: Long = 0
    var source: Any? = null

    constructor(source: N3.a_2) {
        I3.y_2.i(source)
        this.source = source
    }

    constructor()

    /**
     * Reads header lines until an empty line and returns them; a line without a name
     * separator is added with an empty name.
     */
    @Throws(EOFException::class)
    fun readHeaders(): f8.q_2 {
        val result = P.Q0_2(2)
        while (true) {
            val line = (source as u8.j_2).n(remainingBytes)
            // The remaining budget is reduced by each line's length and passed to the next read.
            remainingBytes -= line.length.toLong()
            // An empty line ends the header block.
            if (line.isEmpty()) break
            // The separator is searched from index 1, so a leading ':' is not taken as one.
            val colon = line.indexOf(':', 1)
            if (colon != -1) {
                result.b(line.substring(0, colon), line.substring(colon + 1))
            } else if (line[0] == ':') {
                result.b("", line.substring(1))
            } else {
                result.b("", line)
            }
        }
        return result.d()
    }

    override fun u(e: Exception) {
        val target = source as app.analytics.L_2
        target.c.set(remainingBytes)
    }
}
