/*
 * Shared Boolean state, false at start. neverEqualPolicy makes every write notify readers, even
 * when the value does not change.
 */
package app.wallet;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class PayEnabledState {
    public static final MutableState payEnabled = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.neverEqualPolicy());
}
