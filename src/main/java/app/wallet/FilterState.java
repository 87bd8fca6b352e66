package app.wallet;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class FilterState {
    public final Addresses account;
    public final MutableState chains;
    public final MutableState tokens;
    public final MutableState kinds;
    public final MutableState statuses;
    public final MutableState dates;

    /**
     * The given list becomes the initial chain selection as is; tokens start empty.
     */
    public FilterState(Addresses account, List list) {
        this.account = account;
        // With structural equality, setting an equal list or string does not notify readers.
        this.chains = SnapshotStateKt.mutableStateOf(list, SnapshotStateKt.structuralEqualityPolicy());
        this.tokens = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
        // "All" is the starting value for kind, status and date; other code is expected to compare
        // against this exact string.
        this.kinds = SnapshotStateKt.mutableStateOf("All", SnapshotStateKt.structuralEqualityPolicy());
        this.statuses = SnapshotStateKt.mutableStateOf("All", SnapshotStateKt.structuralEqualityPolicy());
        this.dates = SnapshotStateKt.mutableStateOf("All", SnapshotStateKt.structuralEqualityPolicy());
    }
}
