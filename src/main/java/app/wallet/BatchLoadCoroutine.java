/*
 * Runs a token search as a coroutine body. create binds a fresh copy of the captured items, name
 * and tags to the given scope, invoke creates that copy and starts it with Unit, and invokeSuspend
 * calls TokenCatalog.fetchTokenSearchResults directly. Any thrown error becomes an empty list, so
 * the body finishes in one step and returns a list as the coroutine result.
 */
package app.wallet;

import java.util.List;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

public final class BatchLoadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final List items;
    public final String name;
    public final Set tags;
    /**
     * Set only by create from its first argument; invokeSuspend reads it back as the
     * CoroutineScope.
     */
    public Object scope;

    public BatchLoadCoroutine(final List items, final String name, final Set tags, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.items = items;
        this.name = name;
        this.tags = tags;
    }

    @Override public final kotlin.coroutines.Continuation create(final Object o, final kotlin.coroutines.Continuation continuation) {
        final String name = this.name;
        final Set tags = this.tags;
        final BatchLoadCoroutine batchLoadCoroutine = new BatchLoadCoroutine(this.items, name, tags, continuation);
        batchLoadCoroutine.scope = o;
        return batchLoadCoroutine;
    }

    @Override public final Object invoke(final Object o, final Object o2) {
        return ((BatchLoadCoroutine)create((CoroutineScope)o, (kotlin.coroutines.Continuation)o2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /** Loads the results; any failure yields an empty list. */
    @Override public final Object invokeSuspend(final Object c) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the search starts.
        kotlin.ResultKt.throwOnFailure(c);
        final CoroutineScope coroutineScope = (CoroutineScope)this.scope;
        final List items = this.items;
        final String name = this.name;
        final Set tags = this.tags;
        Object fetchTokenSearchResults;
        try {
            fetchTokenSearchResults = TokenCatalog.fetchTokenSearchResults(items, name, tags);
        } catch (Throwable error) {
            fetchTokenSearchResults = kotlin.ResultKt.createFailure(error);
        }
        // The catch branch wraps the error with createFailure, and this check replaces that
        // wrapper with EmptyList, so the caller gets an empty list instead of the exception.
        if (fetchTokenSearchResults instanceof kotlin.Result.Failure) {
            fetchTokenSearchResults = kotlin.collections.EmptyList.INSTANCE;
        }
        return fetchTokenSearchResults;
    }
}
