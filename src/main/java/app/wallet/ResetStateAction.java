/*
 * Action that writes its stored text into the rawCode state and turns loading off.
 */
package app.wallet;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final int kind;
    public final String text;
    public final androidx.compose.runtime.MutableState rawCode;
    public final androidx.compose.runtime.MutableState loading;

    @Override
    public final Object invoke() {
        // Both branches do the same work, so kind does not change the outcome and any int behaves
        // like 0.
        switch (this.kind) {
            case 0 -> {
                List chains = QuoteRepositoryKt.SUPPORTED_CHAINS;
                this.rawCode.setValue(this.text);
                this.loading.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default -> {
                List chains = QuoteRepositoryKt.SUPPORTED_CHAINS;
                this.rawCode.setValue(this.text);
                this.loading.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Parameter order differs from field order: text, rawCode, loading, then kind.
     */
    public ResetStateAction(String text, androidx.compose.runtime.MutableState rawCode, androidx.compose.runtime.MutableState loading, int kind) {
        this.kind = kind;
        this.text = text;
        this.rawCode = rawCode;
        this.loading = loading;
    }
}
