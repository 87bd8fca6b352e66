package app.wallet;

import kotlin.Lazy;

public abstract class RateClientHolder {
    /**
     * The rate client is created lazily, on first access.
     */
    public static final Lazy rateClient = a.b_2.D(new C2.f(9));
}
