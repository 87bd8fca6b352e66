/*
 * No-argument action with two modes set by the constructor used. Mode 0 copies a string into one
 * MutableState and clears another. Mode 1 builds a kotlin-reflect type parameter type constructor
 * from a descriptor, a storage manager and a supertype loop checker. The three Object fields hold
 * different types per mode, and invoke casts them back according to half.
 */
package app.wallet;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.SupertypeLoopChecker;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public final class StateInitLambda implements Function0 {
    public final Object animation;
    public final Object ctx;
    public final int half;
    public final Object ruleState;

    /**
     * Mode 0: label goes to ctx, label2 to ruleState and viewLabel to animation.
     */
    public StateInitLambda(String label, MutableState label2, MutableState viewLabel) {
        this.half = 0;
        this.ctx = label;
        this.ruleState = label2;
        this.animation = viewLabel;
    }

    /**
     * Mode 1: the descriptor goes to animation, the storage manager to ctx and the checker to
     * ruleState; invoke passes them in that order.
     */
    public StateInitLambda(AbstractTypeParameterDescriptor Label$delegate, StorageManager Label, SupertypeLoopChecker listState) {
        this.half = 1;
        this.animation = Label$delegate;
        this.ctx = Label;
        this.ruleState = listState;
    }

    @Override
    public final Object invoke() {
        switch (this.half) {
            // The copy happens before the clear, so if both fields hold the same state, it ends up
            // empty.
            case 0:
                ((MutableState) this.ruleState).setValue((String) this.ctx);
                ((MutableState) this.animation).setValue("");
                return Unit.INSTANCE;
            default:
                // The type parameter's type constructor (AbstractTypeParameterDescriptor.TypeParameterTypeConstructor)
                // is package-private in kotlin-reflect, so its constructor is reached reflectively.
                try {
                    // Takes the first declared constructor, which must accept these three
                    // arguments in this order.
                    java.lang.reflect.Constructor<?> ctor = Class.forName(AbstractTypeParameterDescriptor.class.getName() + "$TypeParameterTypeConstructor").getDeclaredConstructors()[0];
                    ctor.setAccessible(true);
                    return ctor.newInstance((AbstractTypeParameterDescriptor) this.animation, (StorageManager) this.ctx, (SupertypeLoopChecker) this.ruleState);
                } catch (ReflectiveOperationException e) {
                    // Reflective failures are wrapped in an unchecked exception; an argument
                    // mismatch raises IllegalArgumentException, which passes through unwrapped.
                    throw new IllegalStateException(e);
                }
        }
    }
}
