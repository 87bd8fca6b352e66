/*
 * Coroutine body that asks the API for the referral count of one code and returns it as a string.
 * The code is URL-encoded into the query, fetched with 20000 as httpGet's first argument, and the
 * count field is read from the JSON reply. Any failure, whether in the request, the JSON parsing
 * or a missing count, yields the string "off" instead.
 */
package app.wallet;

import java.net.URLEncoder;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

public final class FetchReferralCountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final String code;

    public FetchReferralCountCoroutine(String code, Continuation completion) {
        super(2, completion);
        this.code = code;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        FetchReferralCountCoroutine coroutine = new FetchReferralCountCoroutine(this.code, completion);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scopeArg, Object completionArg) {
        return ((FetchReferralCountCoroutine)create((CoroutineScope)scopeArg, (Continuation)completionArg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope)this.scope;
        String code = this.code;

        try {
            StringBuilder builder = new StringBuilder();
            builder.append(ApiClient.baseUrl());
            builder.append("/referral?code=");
            // String.valueOf turns a null code into the text "null", so the request is still made.
            // Encoding follows form rules: the code "a b" is sent as "a+b".
            builder.append(URLEncoder.encode(String.valueOf(code), "UTF-8"));
            JSONObject response = new JSONObject(ApiClient.httpGet(20000, builder.toString()));
            builder = new StringBuilder();
            builder.append("");
            builder.append(response.getInt("count"));
            // Prefixing an empty string makes the int a string, so a count of 7 returns "7".
            result = builder.toString();
        } catch (Throwable error) {
            result = kotlin.ResultKt.createFailure(error);
        }

        // Callers therefore get either a numeric string or "off", never an exception from the
        // request.
        return result instanceof Result.Failure ? "off" : result;
    }
}
