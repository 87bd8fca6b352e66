/*
 * Immutable value object that groups an order id, its action list, a swap verification block, a
 * provider name and two amount strings. equals and hashCode both cover all six fields in the same
 * order, so two results built from equal parts compare equal and hash alike, and toString prints
 * the same fields.
 */
package app.wallet;

import app.swap.SwapVerifyBlock;
import java.util.ArrayList;

public final class BuildResult {
    public final String orderId;
    public final ArrayList actions;
    public final SwapVerifyBlock verify;
    public final String provider;
    public final String minAmountOut;
    public final String amountUnits;

    public BuildResult(String orderId, ArrayList actions, SwapVerifyBlock verify, String provider, String minAmountOut, String amountUnits) {
        this.orderId = orderId;
        this.actions = actions;
        this.verify = verify;
        this.provider = provider;
        this.minAmountOut = minAmountOut;
        this.amountUnits = amountUnits;
    }

    /**
     * Standard 31-based polynomial over the field hashes in declaration order, with int overflow
     * wrapping silently. If all six fields hash to 1, the result is 29583456. Any null field
     * throws NullPointerException.
     */
    @Override
    public final int hashCode() {
        int i = this.orderId.hashCode() * 31;
        int i1 = (this.actions.hashCode() + i) * 31;
        int combined = ((((this.verify.hashCode() + i1) * 31 + this.provider.hashCode()) * 31) + this.minAmountOut.hashCode()) * 31;
        return this.amountUnits.hashCode() + combined;
    }

    /**
     * Compares every field with equals; null or an object of another type gives false.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof BuildResult)) {
            return false;
        }

        BuildResult b = (BuildResult) other;
        if (!this.orderId.equals(b.orderId) || !this.actions.equals(b.actions) || !this.verify.equals(b.verify) || !this.provider.equals(b.provider) || !this.minAmountOut.equals(b.minAmountOut) || !this.amountUnits.equals(b.amountUnits)) {
            return false;
        }

        return true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BuildResult(orderId=").append(this.orderId).append(", actions=").append(this.actions).append(", verify=").append(this.verify).append(", provider=").append(this.provider).append(", minAmountOut=");
        return sb.append(this.minAmountOut).append(", amountUnits=").append(this.amountUnits).append(")").toString();
    }
}
