/*
 * Composable lambda that renders one part of the deletion screen for a Progress model, with the
 * part chosen by kind.
 */
package app.wallet;

import app.swap.Progress;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexedInvoker implements Function2 {
    public final int kind;
    public final Progress model;

    @Override
    public final Object invoke(Object composer, Object slot) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        ((Integer) slot).getClass();
        // 按 kind 选择要渲染的区块
        switch (this.kind) {
            // Kinds 0 and 1 both draw the progress card, 2 draws the notice, and 3 and 4 draw the
            // step list. Any other value, such as 5 or -1, falls through to the status section.
            // Each part receives the same model and flags from a fixed constant.
            case 0, 1 -> {
                int typedSlot3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                DeleteDataScreen.ProgressCard(this.model, composer2, typedSlot3);
            }
            case 2 -> {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                DeleteDataScreen.DeleteNotice(this.model, composer2, flags);
            }
            case 3, 4 -> {
                int typedSlot3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                DeleteDataScreen.StepList(this.model, composer2, typedSlot3);
            }
            default -> {
                int typedSlot3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                DeleteDataScreen.StatusSection(this.model, composer2, typedSlot3);
            }
        }

        return Unit.INSTANCE;
    }

    public IndexedInvoker(Progress deletionModel, int changedFlags, int kind) {
        this.kind = kind;
        this.model = deletionModel;
    }
}
