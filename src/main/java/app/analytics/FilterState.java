/*
 * Collects per-filter results for one app id in two bit sets and two timestamp maps, all keyed by
 * an integer index taken from each incoming FilterData. The first constructor starts empty and
 * marks the state new. The second wraps previously saved bit sets and maps and marks it not new.
 * Each apply call merges one FilterData's optional presence flag, boolean result, single timestamp
 * and timestamp list into that shared state, and a config flag decides whether list entries are
 * deduplicated.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.r3_2;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public final class FilterState {
   public final ConfigHolder owner;
   public final String appId;
   /**
    * Maps an index to the largest timestamp seen so far, stored after integer division by 1000.
    */
   public final androidx.collection.ArrayMap latestTimestamps;
   /**
    * Maps an index to a list of timestamps, each also divided by 1000 before it is stored.
    */
   public final androidx.collection.ArrayMap timestampLists;

   public com.google.android.gms.internal.measurement.n1_2 filter;
   public final BitSet booleanBits;
   public final BitSet presenceBits;
   /**
    * True only for a state built by the empty constructor.
    */
   public final boolean isNew;

   /**
    * filter is not assigned here and stays null.
    */
   public FilterState(ConfigHolder owner, String appId) {
      this.owner = owner;
      this.appId = appId;
      this.isNew = true;
      this.booleanBits = new BitSet();
      this.presenceBits = new BitSet();
      this.latestTimestamps = new androidx.collection.ArrayMap(0);
      this.timestampLists = new androidx.collection.ArrayMap(0);
   }

   /**
    * The bit sets and latestTimestamps are kept as given, so later apply calls change the caller's
    * objects. The timestampLists argument maps each index to one Long and is rebuilt into a new
    * map of lists.
    */
   public FilterState(ConfigHolder owner, String appId, com.google.android.gms.internal.measurement.n1_2 filter, BitSet booleanBits, BitSet presenceBits, androidx.collection.ArrayMap latestTimestamps, androidx.collection.ArrayMap timestampLists) {
      this.owner = owner;
      this.appId = appId;
      this.booleanBits = booleanBits;
      this.presenceBits = presenceBits;
      this.latestTimestamps = latestTimestamps;
      this.timestampLists = new androidx.collection.ArrayMap(0);
      // Each stored timestamp becomes a single-element list
      for (Integer integer : (Iterable<Integer>) (java.util.Set) timestampLists.keySet()) {
         ArrayList list = new ArrayList();
         list.add((Long) timestampLists.get(integer));
         this.timestampLists.put(integer, list);
      }
      this.isNew = false;
      this.filter = filter;
   }

   public final void apply(FilterData filterData) {
      int i;
      AppHost host = (AppHost) this.owner.host;
      switch (filterData.type) {
         case 0:
            // Type 0 takes the index from r() on an s0_2 value; any other type takes it from n()
            // on a z0_2 value. BitSet.set throws on a negative index.
            i = ((com.google.android.gms.internal.measurement.s0_2) filterData.value).r();
            break;
         default:
            i = ((com.google.android.gms.internal.measurement.z0_2) filterData.value).n();
            break;
      }
      int i2 = i;
      if (filterData.presence != null) {
         // Setting false clears the bit, so a later FilterData can undo an earlier true.
         this.presenceBits.set(i, filterData.presence.booleanValue());
      }
      if (filterData.booleanValue != null) {
         this.booleanBits.set(i, filterData.booleanValue.booleanValue());
      }
      if (filterData.timestamp != null) {
         Long l = (Long) this.latestTimestamps.get(Integer.valueOf(i));
         // Integer division truncates, so 5999 becomes 5.
         long longValue = filterData.timestamp.longValue() / 1000;
         // Only a strictly larger value replaces the stored one. With 5 stored, an input of 5999
         // also gives 5 and leaves the entry unchanged.
         if (l == null || longValue > l.longValue()) {
            this.latestTimestamps.put(Integer.valueOf(i2), Long.valueOf(longValue));
         }
      }
      if (filterData.timestamps != null) {
         Integer valueOf = Integer.valueOf(i);
         List list = (List) this.timestampLists.get(valueOf);
         // The list is created lazily, so an index gets a list only once it receives a
         // timestamp-list value.
         if (list == null) {
            list = new ArrayList();
            this.timestampLists.put(valueOf, list);
         }
         boolean z = false;
         switch (filterData.type) {
            case 0:
               break;
            default:
               z = true;
               break;
         }
         // Any type other than 0 empties the list first, so the list ends up holding just the
         // newest value.
         if (z) {
            list.clear();
         }
         r3_2.a();
         // With the flag on, a type-0 value whose z() is true also empties the list before adding.
         if (host.config.isFlagEnabled(appId, Flags.DEDUPE_FILTER_TIMESTAMPS)) {
            boolean z2 = false;
            switch (filterData.type) {
               case 0:
                  z2 = ((com.google.android.gms.internal.measurement.s0_2) filterData.value).z();
                  break;
            }
            if (z2) {
               list.clear();
            }
         }
         r3_2.a();
         // With the flag on, a timestamp is recorded only once
         if (host.config.isFlagEnabled(appId, Flags.DEDUPE_FILTER_TIMESTAMPS)) {
            long longValue2 = filterData.timestamps.longValue() / 1000;
            if (!list.contains(Long.valueOf(longValue2))) {
               list.add(Long.valueOf(longValue2));
               return;
            }
            return;
         }
         // With the flag off, every value is appended, so equal timestamps can repeat.
         list.add(Long.valueOf(filterData.timestamps.longValue() / 1000));
      }
   }
}
