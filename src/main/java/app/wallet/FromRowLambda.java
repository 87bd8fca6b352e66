/*
 * Restart lambda that redraws the from row through DetailTextFormatter.renderFromRow with the
 * captured session, vault, text, modifier and icon resource.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FromRowLambda implements Function2 {
    public final Session $state;
    public final String $value;
    public final VaultStore $vault;
    public final androidx.compose.ui.Modifier $modifier;
    public final int $iconRes;
    public final int $$changed;
    /**
     * Passed on unchanged, unlike the changed flags, which get bit 0 set.
     */
    public final int $$default;

    public FromRowLambda(Session appState, VaultStore vaultStore, String value, androidx.compose.ui.Modifier modifier, int iconRes, int changed, int defaults) {
        this.$state = appState;
        this.$vault = vaultStore;
        this.$value = value;
        this.$modifier = modifier;
        this.$iconRes = iconRes;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        ((Number) a2).intValue();
        // For example, a stored changed value of 0 goes through updateChangedFlags as 1.
        DetailTextFormatter.INSTANCE.renderFromRow(this.$state, this.$vault, this.$value, this.$modifier, this.$iconRes, (androidx.compose.runtime.Composer) a1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
