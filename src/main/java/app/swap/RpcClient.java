/*
 * Wraps a caller-supplied three-argument function that performs a contract view call, turning any
 * thrown error into a null result. callView passes one fixed contract address along with the chain
 * id and call data. The class also carries a lock, a response cache map, a dispatcher supplier and
 * a static map of RPC endpoints by chain id.
 */
package app.swap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.collections.MapsKt;
import kotlin.Result;
import kotlin.Pair;
import kotlin.ResultKt;
import suppliers.ConstantSupplier;

import java.util.HashMap;

public final class RpcClient {

    public final Function3 contract;

    public final Function0 dispatcher;

    public final Object lock = new Object();

    public final HashMap responseCache = new HashMap();

    public RpcClient(Function3 contract) {
        ConstantSupplier supplier = new ConstantSupplier(18);
        this.contract = contract;
        this.dispatcher = supplier;
    }

    /**
     * Calls a view on the fixed contract on the given chain, or returns
     * null when the call throws.
     */
    public final String callView(long chainId, String data) {
        Object result;
        try {
            // The cast sits inside the try, so a non-String result fails here and is caught like
            // any other Throwable.
            result = (String) this.contract.invoke(chainId, "0x00000000000004533fe15556b1e086bb1a72ceae", data);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // A captured failure maps to null, so callers cannot tell a failed call from a function
        // that returned null.
        return (String) (result instanceof Result.Failure ? null : result);
    }



    /**
     * Keyed by the same chain ids as the short chain aliases, one endpoint per chain.
     */
    public static final Object rpcUrls = MapsKt.mapOf(new Pair[]{new Pair(1L, "https://ethereum-rpc.publicnode.com"), new Pair(10L, "https://mainnet.optimism.io"), new Pair(56L, "https://bsc-dataseed.binance.org"), new Pair(8453L, "https://mainnet.base.org"), new Pair(42161L, "https://arb1.arbitrum.io/rpc"), new Pair(4663L, "https://rpc.mainnet.chain.robinhood.com")});
}
