package app.swap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Map;

/** Short chain names mapped to chain ids. */
public abstract class ChainNames {
    /**
     * Each alias maps to a chain id as a Long, the same keys that rpcUrls uses.
     */
    public static final Map chainAliases = MapsKt.mapOf(new Pair[]{new Pair("eth", 1L), new Pair("op", 10L), new Pair("bsc", 56L), new Pair("base", 8453L), new Pair("arb", 42161L), new Pair("hood", 4663L)});
}
