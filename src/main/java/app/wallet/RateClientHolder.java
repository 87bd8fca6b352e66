/*
 * Holds one rate client that is created lazily on first access and then shared by all later
 * readers.
 */
package app.wallet;

import kotlin.Lazy;

public abstract class RateClientHolder {
    public static final Lazy rateClient = kotlin.LazyKt.lazy(new suppliers.ConstantSupplier(9));
}
