/*
 * Looks up balances for two (chain, token) pairs built from the captured states and strings, and
 * returns a map from each token's contract address to its amount as a Double. Native tokens, an
 * empty owner and any failed or malformed lookup are skipped, so the map holds zero, one or two
 * entries. The two lookups run one after the other in a single body that never suspends.
 */
package app.wallet;

import androidx.compose.runtime.MutableState;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

/** Fetches the owner's balance of two selected non-native tokens, as a map from contract to amount. */
public final class TokenBalanceFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState ownerState;
    public Object L$0;
    public final String owner;
    public final String address;
    public final MutableState chainState;
    public final MutableState tokenState;

    /**
     * The first string becomes address, which serves as the chain of the second pair; the last
     * string is the owner sent with every request.
     */
    public TokenBalanceFetcher(String str, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, String str2, Continuation $completion) {
        super(2, $completion);
        this.address = str;
        this.chainState = mutableState;
        this.tokenState = mutableState2;
        this.ownerState = mutableState3;
        this.owner = str2;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        TokenBalanceFetcher $cont = new TokenBalanceFetcher(this.address, this.chainState, this.tokenState, this.ownerState, this.owner, $completion);
        $cont.L$0 = value;
        return $cont;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((TokenBalanceFetcher) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object result = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        List solanaTokens = TokenCatalog.solanaTokens;
        // The first pair is chainState's value with tokenState's token, the second is address with
        // ownerState's token. The chain states must hold a String and the token states a
        // SwapToken, or the casts below throw.
        Iterable chainTokens = CollectionsKt.listOf(new Pair[]{new Pair(this.chainState.getValue(), this.tokenState.getValue()), new Pair(this.address, this.ownerState.getValue())});
        ArrayList balances = new ArrayList();
        for (Pair it : (Iterable<Pair>) chainTokens) {
            String chain = (String) it.getFirst();
            SwapToken token = (SwapToken) it.getSecond();
            boolean isNative = token.isNative();
            String contract = token.address;
            Object obj = null;
            // An empty owner skips every lookup and yields an empty map.
            if (!isNative && this.owner.length() != 0) {
                Object fetched;
                try {
                    JSONObject j = new JSONObject(ApiClient.fetchText(20000, ApiClient.baseUrl() + "/token/meta?address=" + contract + "&owner=" + this.owner + "&net=main&chain=" + chain));
                    // The balance is read as a base-10 integer in the token's smallest units,
                    // defaulting to "0"; a non-numeric string throws, and that pair is dropped.
                    BigInteger balance = new BigInteger(j.optString("balance", "0"));
                    fetched = new Pair(contract, Double.valueOf(TokenCatalog.unitsToDouble(token.decimals, balance)));
                } catch (Throwable th) {
                    fetched = ResultKt.createFailure(th);
                }
                if (!(fetched instanceof Result.Failure)) {
                    obj = fetched;
                }
            }
            if (obj != null) {
                balances.add(obj);
            }
        }
        // If both pairs share a contract, the later entry wins in the map.
        return MapsKt.toMap(balances);
    }
}
