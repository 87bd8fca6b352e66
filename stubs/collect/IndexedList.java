// Stands in for the immutable list Play services measurement keeps its filter lists in (a shaded
// ImmutableList, not on Maven Central), under the name the decompiled code gives it: its size (count)
// and get(i), as app.fcm.analytics.FcmAnalyticsBridge reads them.
package collect;

import java.util.Arrays;
import java.util.List;

public final class IndexedList {
    private final List<Object> items;
    public final int count;

    public IndexedList(Object... items) {
        // Null items are kept here; ImmutableList rejects them.
        this.items = Arrays.asList(items.clone());
        this.count = items.length;
    }

    public Object get(int index) {
        return items.get(index);
    }
}
