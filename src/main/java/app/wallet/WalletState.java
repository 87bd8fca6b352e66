/*
 * Abstract class with no members, usable only as a common supertype.
 */
package app.wallet;

public abstract class WalletState {
}
