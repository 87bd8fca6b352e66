/*
 * Abstract class with no members, so it can serve only as a supertype.
 */
package app.wallet;

public abstract class MarketBase {
}
