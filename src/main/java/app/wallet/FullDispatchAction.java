/*
 * Captures the twelve inputs of ScanScreenKt.AmountField plus an int of flags so the runtime can
 * re-run that composable. The constructor takes the values in exactly the order invoke passes them
 * on, even though the fields are declared in another order. A new input has to be added at the
 * matching place in both.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for a composable; the captured arguments live on this object.
 */
public final class FullDispatchAction implements Function2 {
    public final String changedInstruction;
    public final double changedDelegateTarget;
    public final int changedObjectRef;
    public final double changedArgument;
    public final double changedSlotReader;
    public final Function0 changedComponentToken;
    /**
     * A plain captured flag, passed as AmountField's third argument.
     */
    public final boolean selectCompositionProvidedValues;
    public final SwapToken changedRs;
    public final Session changedNavigationTarget;
    public final Function0 changedIterator;
    public final Function1 changedTokenCache;
    public final String changedImageVector;
    public final boolean changedInstruction13;
    /**
     * arraySetRef is kept as changedObjectRef and is used only to build the changed flags on
     * restart.
     */
    public FullDispatchAction(Session navigationTarget, String instruction, boolean selectCompositionProvidedValues, SwapToken rs, double changedArgument, String imageVector, double changedDelegateTarget, double slotReader, boolean changedInstruction13, Function1 tokenCache, Function0 changedIterator, Function0 componentToken, int arraySetRef) {
        this.changedNavigationTarget = navigationTarget;
        this.changedInstruction = instruction;
        this.selectCompositionProvidedValues = selectCompositionProvidedValues;
        this.changedRs = rs;
        this.changedArgument = changedArgument;
        this.changedImageVector = imageVector;
        this.changedTokenCache = tokenCache;
        this.changedDelegateTarget = changedDelegateTarget;
        this.changedSlotReader = slotReader;
        this.changedInstruction13 = changedInstruction13;
        this.changedIterator = changedIterator;
        this.changedComponentToken = componentToken;
        this.changedObjectRef = arraySetRef;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer c = (Composer) p1;
        // The stored flags are ORed with 1 before updateChangedFlags, so a stored 6 becomes 7 and
        // a stored 1 stays 1. The final 0 is AmountField's last int argument.
        ScanScreenKt.AmountField(this.changedNavigationTarget, this.changedInstruction, this.selectCompositionProvidedValues, this.changedRs, this.changedArgument, this.changedImageVector, this.changedDelegateTarget, this.changedSlotReader, this.changedInstruction13, this.changedTokenCache, this.changedIterator, this.changedComponentToken, c, RecomposeScopeImplKt.updateChangedFlags(this.changedObjectRef | 1), 0);
        return Unit.INSTANCE;
    }
}
