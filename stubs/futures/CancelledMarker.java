// Stands in for AndroidX WorkManager (androidx.work:work-runtime, on Google's Maven repository only): AbstractFuture.Cancellation, the value a cancelled SettableFuture holds.
package futures;

/**
 * Holds no interrupt flag or cause, unlike the AndroidX Cancellation it imitates.
 */
public final class CancelledMarker {
}
