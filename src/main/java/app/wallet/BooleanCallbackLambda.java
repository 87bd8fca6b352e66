/*
 * Callback taking a Boolean: it writes the value into a MutableState, then passes the same value
 * on to a wrapped Function1.
 */
package app.wallet;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackLambda implements Function1 {
    public final Function1 errorCallback;
    public final int state;
    public final MutableState visibilityState;

    public BooleanCallbackLambda(Function1 errorCallback, MutableState visibilityState, int i) {
        this.state = i;
        this.errorCallback = errorCallback;
        this.visibilityState = visibilityState;
    }

    @Override
    public final Object invoke(Object obj) {
        int stateValue = this.state;
        Boolean loading = (Boolean) obj;
        // Unboxing throws NullPointerException on a null argument before either the state or the
        // callback is touched.
        loading.booleanValue();
        // Every branch stores and forwards the same way, so the result is the same for any state
        // value; the store comes first, so the callback already sees the new value.
        switch (stateValue) {
            case 0:
            case 1:
                this.visibilityState.setValue(loading);
                this.errorCallback.invoke(loading);
                break;
            default:
                this.visibilityState.setValue(loading);
                this.errorCallback.invoke(loading);
                break;
        }
        return Unit.INSTANCE;
    }
}
