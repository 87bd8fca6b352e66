package app.wallet;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback with two forms picked by constructor. Form 0 commits a label and empties
 * the input. Form 1 builds an e7.f from three captured values.
 */
public final class StateInitLambda implements Function0 {
    public final Object animation;
    public final Object ctx;
    public final int half;
    public final Object ruleState;

    public StateInitLambda(String label, MutableState label2, MutableState viewLabel) {
        this.half = 0;
        this.ctx = label;
        this.ruleState = label2;
        this.animation = viewLabel;
    }

    public StateInitLambda(e7.g_2 Label$delegate, Q7.p_2 Label, b7.M_2 listState) {
        this.half = 1;
        this.animation = Label$delegate;
        this.ctx = Label;
        this.ruleState = listState;
    }

    @Override
    public final Object invoke() {
        switch (this.half) {
            case 0:
                ((MutableState) this.ruleState).setValue((String) this.ctx);
                ((MutableState) this.animation).setValue("");
                return Unit.INSTANCE;
            default:
                return new e7.f((e7.g_2) this.animation, (Q7.p_2) this.ctx, (b7.M_2) this.ruleState);
        }
    }
}
