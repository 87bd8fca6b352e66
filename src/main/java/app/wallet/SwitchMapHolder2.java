/*
 * Lookup table from LockState ordinals to case numbers, sized to the enum's value count.
 */
package app.wallet;

public abstract class SwitchMapHolder2 {
    public static final int[] $SwitchMap$app$wallet$LockState;

    static {
        // Ordinals 0, 2 and 1 map to cases 1, 2 and 3. Any other ordinal stays 0, and each write
        // is guarded against NoSuchFieldError.
        int[] map = new int[LockState.values().length];
        try {
            LockState state = LockState.UNLOCKED;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LockState state = LockState.UNLOCKED;
            map[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LockState state = LockState.UNLOCKED;
            map[1] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$wallet$LockState = map;
    }
}
