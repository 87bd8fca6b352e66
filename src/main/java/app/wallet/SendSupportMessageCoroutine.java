package app.wallet;

import android.os.Handler;

import app.work.TaskRunner;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

/**
 * Posts a support message for this install and hands the outcome to the main thread through the
 * handler.
 */
public final class SendSupportMessageCoroutine extends SuspendLambda implements Function2 {
    public final Handler handler;
    public final String installId;
    public final String message;
    public final P.Y_2 state;
    public final P.c0_2 onResult;
    public Object scope;

    public SendSupportMessageCoroutine(Handler handler, String str, String str2, P.Y_2 mutableState, P.c0_2 resultCallback, Continuation continuation) {
        this.handler = handler;
        this.installId = str;
        this.message = str2;
        this.state = mutableState;
        this.onResult = resultCallback;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        P.Y_2 mutableState = this.state;
        P.c0_2 resultCallback = this.onResult;
        SendSupportMessageCoroutine send = new SendSupportMessageCoroutine(this.handler, installId, message, mutableState, resultCallback, continuation);
        // The scope is kept so invokeSuspend can read it.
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
        k2.w_2.P(obj);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // The install must be registered before the post, since the message carries its id.
        SwapApi.ensureInstallRegistered();
        Object valueOf;
        try {
            // Both strings go through JSONObject.quote, so quotes and backslashes in the message
            // cannot break the body.
            Object ok = new JSONObject(ApiClient.post(new StringBuilder().append(ApiClient.baseUrl()).append("/support").toString(), new StringBuilder().append("{\"install_id\":").append(JSONObject.quote(installId)).append(",\"text\":").append(JSONObject.quote(message)).append("}").toString())).optBoolean("ok");
            valueOf = ok;
        } catch (Throwable t) {
            valueOf = k2.w_2.o(t);
        }
        // State and callback are updated on the handler's thread, not this coroutine's.
        TaskRunner task = new TaskRunner(valueOf, state, onResult, 5);
        handler.post(task);
        return Unit.INSTANCE;
    }
}
