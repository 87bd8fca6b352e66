// Stands in for Play services measurement's table of settings flags (play-services-measurement, not on
// Maven Central), under the name the decompiled code gives it: the flags app.analytics.AppTask,
// EventDispatchTask and FilterState read. The defaults are the stand-in's own choice.
package app.analytics;

public final class Flags {
    private Flags() {
    }

    public static final Flag<Boolean> pruneOnMetadata = new Flag<>("measurement.prune_on_app_metadata", true);
    public static final Flag<Boolean> pruneByAge = new Flag<>("measurement.prune_by_age", false);
    public static final Flag<Integer> maxPruneBatchesByAge = new Flag<>("measurement.max_prune_batches_by_age", 10);
    public static final Flag<Long> pruneMaxAge = new Flag<>("measurement.prune_max_age_ms", 30L * 24 * 60 * 60 * 1000);
    public static final Flag<Integer> maxPruneBatches = new Flag<>("measurement.max_prune_batches", 10);
    public static final Flag<Boolean> cleanupAfterPrune = new Flag<>("measurement.cleanup_after_prune", true);
    public static final Flag<Boolean> clearEmptyParams = new Flag<>("measurement.clear_empty_default_params", true);
    public static final Flag<Boolean> backfillEnabled = new Flag<>("measurement.backfill_default_params", true);
    public static final Flag<Boolean> DEDUPE_FILTER_TIMESTAMPS = new Flag<>("measurement.dedupe_filter_timestamps", true);
}
