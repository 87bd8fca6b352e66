/*
 * Effect coroutine that requests system authentication for the "Show recovery phrase" prompt. It
 * acts only when the enabled state is still false and the auth mode is SYSTEM_PROMPT. In that case
 * it calls UnlockScreenKt.authenticate with the title, an action that sets enabled to true, and an
 * action that stores the String it receives in showDialog. In every other case it returns at once
 * without prompting.
 */
package app.wallet;

import android.content.Context;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowRecoveryPhraseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AuthMode mode;
    public final Context context;
    public final androidx.compose.runtime.MutableState enabled;
    public final androidx.compose.runtime.MutableState showDialog;

    public ShowRecoveryPhraseCoroutine(AuthMode authMode, Context context, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.mode = authMode;
        this.context = context;
        this.enabled = mutableState;
        this.showDialog = mutableState2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        androidx.compose.runtime.MutableState mutableState = this.enabled;
        androidx.compose.runtime.MutableState state = this.showDialog;
        return new ShowRecoveryPhraseCoroutine(mode, context, mutableState, state, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // As in the other suspend lambdas, invoke runs the body on a fresh copy built by create
        // and returns Unit.
        ShowRecoveryPhraseCoroutine reveal = (ShowRecoveryPhraseCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        reveal.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Set set = NavigationHelperKt.validWordCounts;
        androidx.compose.runtime.MutableState state = this.enabled;
        // Once enabled is true, running the effect again does not prompt a second time. Any mode
        // other than SYSTEM_PROMPT never prompts.
        if (!((Boolean) state.getValue()).booleanValue() && this.mode == AuthMode.SYSTEM_PROMPT) {
            // This lambda and the next capture the state objects themselves, so they update the
            // same states the caller reads.
            kotlin.jvm.functions.Function0<Unit> action = () -> { state.setValue(Boolean.TRUE); return Unit.INSTANCE; };
            kotlin.jvm.functions.Function1<String, Unit> dismissAction = message -> { showDialog.setValue(message); return Unit.INSTANCE; };
            // The false flag and the trailing lambda are passed as given. The trailing lambda does
            // nothing except return Unit.
            UnlockScreenKt.authenticate(this.context, action, dismissAction, "Show recovery phrase", false, () -> Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
