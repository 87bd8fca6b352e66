/*
 * Sends a user's support message to the backend and reports the outcome to UI state. The coroutine
 * first makes sure the install is registered. It then posts a JSON body with the install id and
 * the text to the base URL plus /support, and reads the ok flag of the reply. The outcome, success
 * or failure, is kept as a value, and a runnable posted to the handler sets the error text and
 * bumps an attempt counter.
 */
package app.wallet;

import android.os.Handler;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

public final class SendSupportMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Handler handler;
    public final String installId;
    public final String message;
    public final MutableState state;
    public final MutableIntState onResult;
    /**
     * Holds the object passed to create, so invokeSuspend can cast it to a CoroutineScope.
     */
    public Object scope;

    public SendSupportMessageCoroutine(Handler handler, String str, String str2, MutableState mutableState, MutableIntState resultCallback, Continuation continuation) {
        super(2, continuation);
        this.handler = handler;
        this.installId = str;
        this.message = str2;
        this.state = mutableState;
        this.onResult = resultCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = this.state;
        MutableIntState resultCallback = this.onResult;
        SendSupportMessageCoroutine send = new SendSupportMessageCoroutine(this.handler, installId, message, mutableState, resultCallback, continuation);
        send.scope = obj;
        return send;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SendSupportMessageCoroutine send = (SendSupportMessageCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        send.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        SwapApi.Companion.ensureInstallRegistered$console();
        Object valueOf;
        try {
            // JSONObject.quote escapes and wraps each string, so quotes or newlines in the message
            // cannot break the body. For example, install id a1 and text hi give
            // {"install_id":"a1","text":"hi"}.
            Object ok = new JSONObject(ApiClient.post(new StringBuilder().append(ApiClient.baseUrl()).append("/support").toString(), new StringBuilder().append("{\"install_id\":").append(JSONObject.quote(installId)).append(",\"text\":").append(JSONObject.quote(message)).append("}").toString())).optBoolean("ok");
            valueOf = ok;
        } catch (Throwable t) {
            valueOf = ResultKt.createFailure(t);
        }
        // State and callback are updated on the handler's thread, not this coroutine's.
        // TaskRunner kind 5 (a merged library class that can't be built) did this on the
        // handler's thread: the error text for a failure, and one more attempt counted.
        Object outcome = valueOf;
        handler.post(() -> {
            Throwable cause = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
            // Only an ok of true clears the text to empty. A false or missing ok gives the generic
            // retry message. A failure whose message contains "phrase" gives the recovery phrase
            // warning.
            state.setValue(!(outcome instanceof Result.Failure) && Boolean.TRUE.equals(outcome) ? "" : cause != null && cause.getMessage() != null && cause.getMessage().contains("phrase") ? "That looks like a recovery phrase \u2014 we won't send it." : "Could not send. Check the connection and try again.");
            // The counter goes up after every outcome, success included.
            onResult.setIntValue(onResult.getIntValue() + 1);
        });
        return Unit.INSTANCE;
    }
}
