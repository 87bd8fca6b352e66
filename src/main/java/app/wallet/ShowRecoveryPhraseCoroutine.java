package app.wallet;

import android.content.Context;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Asks for authentication before the recovery phrase is revealed, using the system prompt only.
 */
public final class ShowRecoveryPhraseCoroutine extends SuspendLambda implements Function2 {
    public final AuthMode mode;
    public final Context context;
    public final P.Y_2 enabled;
    public final P.Y_2 showDialog;

    public ShowRecoveryPhraseCoroutine(AuthMode authMode, Context context, P.Y_2 mutableState, P.Y_2 mutableState2, Continuation continuation) {
        this.mode = authMode;
        this.context = context;
        this.enabled = mutableState;
        this.showDialog = mutableState2;
        super(2, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        P.Y_2 mutableState = this.enabled;
        P.Y_2 state = this.showDialog;
        return new ShowRecoveryPhraseCoroutine(mode, context, mutableState, state, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ShowRecoveryPhraseCoroutine reveal = (ShowRecoveryPhraseCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        reveal.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any work is done.
        k2.w_2.P(obj);
        Set set = RecoveryPhraseScreensKt.validWordCounts;
        P.Y_2 state = this.enabled;
        // Prompts only when not yet enabled and the mode is SYSTEM_PROMPT; otherwise it returns
        // without touching either state.
        if (!((Boolean) state.getValue()).booleanValue() && this.mode == AuthMode.SYSTEM_PROMPT) {
            // On success the enabled flag is set to true (case 11); the dismiss action works on
            // the dialog state.
            SetStateAction action = new SetStateAction(state, 11);
            StateUpdater dismissAction = new StateUpdater(showDialog, 5);
            RecoveryPhraseScreensKt.promptAuthentication(this.context, action, dismissAction, "Show recovery phrase", null, 48);
        }
        return Unit.INSTANCE;
    }
}
