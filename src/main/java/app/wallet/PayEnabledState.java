package app.wallet;

import app.callbacks.ComposerUpdater;
import app.callbacks.EmptyMarker;
import app.callbacks.MutableValue2;

public abstract class PayEnabledState {
    /**
     * NeverEqual makes every write count as a change, even when the same value is written again.
     */
    public static final MutableValue2 payEnabled = ComposerUpdater.mutableStateOf(Boolean.FALSE, EmptyMarker.NeverEqual);
}
