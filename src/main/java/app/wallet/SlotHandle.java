/*
 * DisposableEffect result that carries an integer key given at construction and reads it on
 * dispose.
 */
package app.wallet;

public final class SlotHandle implements androidx.compose.runtime.DisposableEffectResult {
    public final int key;

    public SlotHandle(int i) {
        this.key = i;
    }

    private final void release() {
    }

    private final void reset() {
    }

    @Override
    public final void dispose() {
        int key = this.key;
    }
}
