// Stands in for AndroidX Emoji2's TypefaceEmojiRasterizer (Google's repository only): the cached
// state bits of one emoji, of which the exclusion mark is set.
package androidx.emoji2.text;

public class TypefaceEmojiRasterizer {
    private int mCache;

    /** Keeps the two low (has-glyph) bits and sets the exclusion bit (4). */
    public void setExclusion(boolean exclude) {
        mCache = exclude ? (mCache & 3) | 4 : mCache & 3;
    }
}
