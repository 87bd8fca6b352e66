/*
 * Packages everything a send needs. When run, it builds a SendTransaction from those values and
 * hands it to a SingleFlight. Besides the transaction, tryRun also receives a SetStateAction over
 * the sending state and a DispatchLambda2 over the context and session, so all three objects share
 * the same session, context and sending state. Nothing else happens here; whether and when the
 * send runs is left to tryRun.
 */
package app.wallet;

import android.content.Context;

import java.math.BigDecimal;
import java.math.BigInteger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConnectAndLoadAction implements Function0 {
    public final SingleFlight flight;
    public final Session session;
    public final String address;
    public final Context context;
    public final AssetVariant token;
    public final String name;
    public final String chain;
    public final String amountText;
    public final VaultStore vault;
    public final androidx.compose.runtime.MutableState sendingState;
    public final BigDecimal amount;
    public final BigInteger gasLimit;
    public final BigInteger gasPrice;
    public final androidx.compose.runtime.MutableState errorState;
    public final androidx.compose.runtime.MutableState resultState;

    public ConnectAndLoadAction(SingleFlight singleFlight, Session appState, String str, Context context, AssetVariant assetVariant, String str2, String str3, String str4, VaultStore vaultStore, androidx.compose.runtime.MutableState sendingState, BigDecimal bigDecimal, BigInteger bigInteger, BigInteger bigInteger2, androidx.compose.runtime.MutableState errorState, androidx.compose.runtime.MutableState resultState) {
        this.flight = singleFlight;
        this.session = appState;
        this.address = str;
        this.context = context;
        this.token = assetVariant;
        this.name = str2;
        this.chain = str3;
        this.amountText = str4;
        this.vault = vaultStore;
        this.sendingState = sendingState;
        this.amount = bigDecimal;
        this.gasLimit = bigInteger;
        this.gasPrice = bigInteger2;
        this.errorState = errorState;
        this.resultState = resultState;
    }

    /**
     * The inline assignments to appState, context and mutableState copy the fields while the
     * transaction is built, so the two helper callbacks below take the very same references. The
     * SendTransaction arguments follow this class's fields one for one. Reordering the parameters
     * of either constructor could pass gasPrice as gasLimit without a compile error, because both
     * are BigInteger.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Session appState;
        Context context;
        androidx.compose.runtime.MutableState mutableState;
        SendTransaction sendTransaction = new SendTransaction(appState = this.session, this.address, context = this.context, this.token, this.name, this.chain, this.amountText, this.vault, mutableState = this.sendingState, this.amount, this.gasLimit, this.gasPrice, this.errorState, this.resultState);
        this.flight.tryRun(new SetStateAction(mutableState, 13), (kotlin.jvm.functions.Function2) new DispatchLambda2(4, context, appState), sendTransaction);
        return Unit.INSTANCE;
    }
}
