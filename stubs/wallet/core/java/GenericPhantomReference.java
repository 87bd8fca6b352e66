// Stands in for Trust Wallet Core's wallet.core.java.GenericPhantomReference (its native library can't be
// had): Wallet Core frees native objects when their Java owners are collected; the stand-ins hold no
// native memory, so nothing is ever registered and the clean-up loop only waits on its queue.
package wallet.core.java;

import java.lang.ref.ReferenceQueue;

public class GenericPhantomReference {
    private static final ReferenceQueue<Object> queue = new ReferenceQueue<>();

    /** The clean-up daemon's loop (named `a` by the shrinker in the caller); returns when interrupted. */
    public static void a() {
        try {
            while (true) {
                queue.remove();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
