// Stands in for AndroidX Emoji2's EmojiProcessor (androidx.emoji2:emoji2, Google's repository only):
// its per-emoji callback (private there), which app/work/QueryMatcher implements as the exclusion marker.
package androidx.emoji2.text;

public final class EmojiProcessor {
    public interface EmojiProcessCallback<T> {
        boolean handleEmoji(CharSequence charSequence, int start, int end, TypefaceEmojiRasterizer rasterizer);

        T getResult();
    }
}
