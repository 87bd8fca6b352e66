/*
 * Holds one query string that is used in two ways: as a raw SQL query with no bound arguments, and
 * as an emoji-processing callback that excludes any emoji whose text equals that string. kind only
 * changes what toString returns, and the one-argument constructor sets it to 4.
 */
package app.work

import android.text.TextUtils

class QueryMatcher : androidx.emoji2.text.EmojiProcessor.EmojiProcessCallback<Any>, androidx.sqlite.db.SupportSQLiteQuery {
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

    override fun getSql(): String = query

    override fun getResult(): Any = this

    override fun bindTo(program: androidx.sqlite.db.SupportSQLiteProgram) = Unit

    override fun handleEmoji(charSequence: CharSequence, start: Int, end: Int, result: androidx.emoji2.text.TypefaceEmojiRasterizer): Boolean {
        // On a match, the emoji's rasterizer is excluded and false ends the processing loop; any
        // other emoji lets the scan continue.
        if (TextUtils.equals(charSequence.subSequence(start, end), query)) {
            result.setExclusion(true)
            return false
        }
        return true
    }

    fun i(): String = query

    override fun toString(): String = when (kind) {
        3 -> query
        else -> super.toString()
    }
}
