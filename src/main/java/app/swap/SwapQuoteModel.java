/*
 * Immutable quote for a swap, holding identifiers, chains, tokens, amounts, expiry, route targets,
 * recipient, fees and price impact. Amounts and gas are kept as strings, so the model does no
 * arithmetic or unit conversion. Value equality and hashing cover all seventeen fields, and
 * toString prints them in declaration order.
 */
package app.swap;


import java.util.ArrayList;
import java.util.List;

public final class SwapQuoteModel {

    public final String quoteId;
    public final String provider;
    public final String fromChain;
    public final String toChain;
    public final String sellToken;
    public final String buyToken;
    public final String sellAmount;
    public final String buyAmount;
    public final String minBuyAmount;
    public final String amountUnits;
    public final String estimatedGas;
    public final long expiryEpochSeconds;

    public final String originValueWei;

    public final ArrayList routeTargets;
    public final String recipient;

    /**
     * Typed as Object but assigned the List passed to the constructor, which is the only place it
     * is set.
     */
    public final Object fees;
    public final double priceImpactPct;

    /**
     * Arguments map to fields in declaration order; nothing is checked or copied, so a null string
     * argument later throws in equals or hashCode.
     */
    public SwapQuoteModel(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, long j, String str12, ArrayList arrayList, String str13, List list, double d) {
        this.quoteId = str;
        this.provider = str2;
        this.fromChain = str3;
        this.toChain = str4;
        this.sellToken = str5;
        this.buyToken = str6;
        this.sellAmount = str7;
        this.buyAmount = str8;
        this.minBuyAmount = str9;
        this.amountUnits = str10;
        this.estimatedGas = str11;
        this.expiryEpochSeconds = j;
        this.originValueWei = str12;
        this.routeTargets = arrayList;
        this.recipient = str13;
        this.fees = list;
        this.priceImpactPct = d;
    }


    public final double getPriceImpactPct() {
        return this.priceImpactPct;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SwapQuoteModel) {
                SwapQuoteModel swapQuoteModel = (SwapQuoteModel) obj;
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
                // matches Double.hashCode and keeps equals and hashCode consistent.
                if (this.quoteId.equals(swapQuoteModel.quoteId) && this.provider.equals(swapQuoteModel.provider) && this.fromChain.equals(swapQuoteModel.fromChain) && this.toChain.equals(swapQuoteModel.toChain) && this.sellToken.equals(swapQuoteModel.sellToken) && this.buyToken.equals(swapQuoteModel.buyToken) && this.sellAmount.equals(swapQuoteModel.sellAmount) && this.buyAmount.equals(swapQuoteModel.buyAmount) && this.minBuyAmount.equals(swapQuoteModel.minBuyAmount) && this.amountUnits.equals(swapQuoteModel.amountUnits) && this.estimatedGas.equals(swapQuoteModel.estimatedGas) && this.expiryEpochSeconds == swapQuoteModel.expiryEpochSeconds && this.originValueWei.equals(swapQuoteModel.originValueWei) && this.routeTargets.equals(swapQuoteModel.routeTargets) && this.recipient.equals(swapQuoteModel.recipient) && this.fees.equals(swapQuoteModel.fees) && Double.compare(this.priceImpactPct, swapQuoteModel.priceImpactPct) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Builds the hash as a chain of (hash + next) * 31 steps; for example, from a quoteId hash
        // h and a provider hash p the value after the first loop turn is (31h + p) * 31.
        int f = this.quoteId.hashCode() * 31;
        for (String s : new String[]{this.provider, this.fromChain, this.toChain, this.sellToken, this.buyToken, this.sellAmount, this.buyAmount, this.minBuyAmount, this.amountUnits, this.estimatedGas}) {
            f = (f + s.hashCode()) * 31;
        }
        f = (f + Long.hashCode(this.expiryEpochSeconds)) * 31;
        // The remaining fields join the same chain in declaration order, with priceImpactPct added
        // last without a multiply.
        return Double.hashCode(this.priceImpactPct) + ((this.fees.hashCode() + (((this.routeTargets.hashCode() + ((f + this.originValueWei.hashCode()) * 31)) * 31 + this.recipient.hashCode()) * 31)) * 31);
    }

    public String toString() {
        // Builds the text in declaration order, labelling each value with its field name.
        StringBuilder t = new StringBuilder("SwapQuoteModel(quoteId=").append(this.quoteId).append(", provider=").append(this.provider).append(", fromChain=");
        t.append(this.fromChain).append(", toChain=").append(this.toChain).append(", sellToken=");
        t.append(this.sellToken).append(", buyToken=").append(this.buyToken).append(", sellAmount=");
        t.append(this.sellAmount).append(", buyAmount=").append(this.buyAmount).append(", minBuyAmount=");
        t.append(this.minBuyAmount).append(", amountUnits=").append(this.amountUnits).append(", estimatedGas=");
        t.append(this.estimatedGas);
        t.append(", expiryEpochSeconds=");
        t.append(this.expiryEpochSeconds);
        t.append(", originValueWei=");
        t.append(this.originValueWei);
        t.append(", routeTargets=");
        t.append(this.routeTargets);
        t.append(", recipient=");
        t.append(this.recipient);
        t.append(", fees=");
        t.append(this.fees);
        t.append(", priceImpactPct=");
        t.append(this.priceImpactPct);
        t.append(")");
        return t.toString();
    }
}
