package app.wallet;

import java.util.List;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

/**
 * Each invoke builds a fresh instance through create, so separate calls never share scope or
 * state.
 */
public final class BatchLoadCoroutine extends F6.j_2 implements M6.o_2 {
    public final List items;
    public final String name;
    public final Set tags;
    public Object scope;

    public BatchLoadCoroutine(final List items, final String name, final Set tags, final D6.e_2 continuation) {
        super(2, continuation);
        this.items = items;
        this.name = name;
        this.tags = tags;
    }

    @Override public final D6.e_2 create(final Object o, final D6.e_2 continuation) {
        final String name = this.name;
        final Set tags = this.tags;
        final BatchLoadCoroutine batchLoadCoroutine = new BatchLoadCoroutine(this.items, name, tags, continuation);
        // invokeSuspend reads the scope back from this field.
        batchLoadCoroutine.scope = o;
        return batchLoadCoroutine;
    }

    @Override public final Object invoke(final Object o, final Object o2) {
        return ((BatchLoadCoroutine)create((CoroutineScope)o, (D6.e_2)o2)).invokeSuspend(y6.s_2.a);
    }

    /** Loads the results; any failure yields an empty list. */
    @Override public final Object invokeSuspend(final Object c) {
        final E6.a_2 coroutine_SUSPENDED = E6.a_2.COROUTINE_SUSPENDED;
        k2.w_2.P(c);
        final CoroutineScope coroutineScope = (CoroutineScope)this.scope;
        final List items = this.items;
        final String name = this.name;
        final Set tags = this.tags;
        Object fetchTokenSearchResults;
        try {
            fetchTokenSearchResults = TokenCatalog.fetchTokenSearchResults(items, name, tags);
        } catch (Throwable error) {
            fetchTokenSearchResults = k2.w_2.o(error);
        }
        if (fetchTokenSearchResults instanceof y6.k_2) {
            fetchTokenSearchResults = z6.w_2.e;
        }
        return fetchTokenSearchResults;
    }
}
