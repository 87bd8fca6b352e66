package app.wallet;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.List;
import java.util.Map;
import kotlin.collections.MapsKt;

public final class FilterState {
    public final Addresses wallet;
    public final MutableState<List<TxRow>> rows;
    public final MutableState<Map<String, String>> cursors;
    public final MutableState<String> chainFilter;
    public final MutableState<String> kindFilter;
    public final MutableState<String> periodFilter;

    /**
     * History's state for one wallet: the given rows are shown as is; page cursors start empty.
     */
    public FilterState(Addresses wallet, List<TxRow> list) {
        this.wallet = wallet;
        // With structural equality, setting an equal list or string does not notify readers.
        this.rows = SnapshotStateKt.mutableStateOf(list, SnapshotStateKt.structuralEqualityPolicy());
        this.cursors = SnapshotStateKt.mutableStateOf(MapsKt.emptyMap(), SnapshotStateKt.structuralEqualityPolicy());
        // "All" is the starting value for chain, kind and period; other code is expected to compare
        // against this exact string.
        this.chainFilter = SnapshotStateKt.mutableStateOf("All", SnapshotStateKt.structuralEqualityPolicy());
        this.kindFilter = SnapshotStateKt.mutableStateOf("All", SnapshotStateKt.structuralEqualityPolicy());
        this.periodFilter = SnapshotStateKt.mutableStateOf("All", SnapshotStateKt.structuralEqualityPolicy());
    }
}
