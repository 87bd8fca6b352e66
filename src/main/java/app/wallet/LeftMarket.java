/*
 * Holds one shared LeftMarket in the static instance field for callers to reuse.
 */
package app.wallet;

public final class LeftMarket extends MarketBase {
    public static final LeftMarket instance = new LeftMarket();
}
