package app.wallet;

/**
 * Stateless singleton; use instance.
 */
public final class RightMarket extends MarketBase {
    public static final RightMarket instance = new RightMarket();
}
