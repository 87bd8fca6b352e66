package app.work

import android.text.TextUtils

class QueryMatcher : r_2, H8.a_2, d2.g_2 {
    val kind: Int
    val query: String

    constructor(query: String, kind: Int) {
        this.kind = kind
        this.query = query
    }

    constructor(query: String) {
        this.kind = 4
        this.query = query
    }

    /**
     * The same query string backs a(), i() and toString for kind 3.
     */
    override fun a(): String = query

    override fun c(): Any = this

    override fun d(program: d2.f) = Unit

    override fun e(charSequence: CharSequence, start: Int, end: Int, result: A_2): Boolean {
        // On a match, keeps the two low bits, sets bit 4 and returns false to stop scanning; e.g.
        // 3 becomes 7.
        if (TextUtils.equals(charSequence.subSequence(start, end), query)) {
            result.c = (result.c and 3) or 4
            return false
        }
        return true
    }

    override fun i(): String = query

    /**
     * Only kind 3 prints the query; other kinds use the default form.
     */
    override fun toString(): String = when (kind) {
        3 -> query
        else -> super.toString()
    }
}
