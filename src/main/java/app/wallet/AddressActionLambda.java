/*
 * Composable content lambda with two variants chosen by kind: kind 0 draws a copy-address tag
 * button and any other kind draws a QR toggle chip. Both variants take their label from the copied
 * flag and hand the same click callback to the control they draw.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import rs.let.console.R;

public final class AddressActionLambda implements Function2 {
    /**
     * 0 selects the copy button; every other value, negatives included, selects the QR chip.
     */
    public final int kind;
    /**
     * Kind 0 reads this as whether the address was copied; the other kind reads it as whether the
     * QR code is showing.
     */
    public final boolean $copied;
    public final Function0 $onClick;

    public AddressActionLambda(boolean copied, Function0 onClick, int kind) {
        this.kind = kind;
        this.$copied = copied;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Skip when the inputs are unchanged and the composer allows skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                ScanScreenKt.tagButton(this.$copied ? "Copied" : "Copy address", "copy-address", R.drawable.ic_content_copy_chip, null, null, this.$onClick, composer, 48, 24);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // For example, a changed value of 6 gives 6 & 3 = 2, so the chip is skipped if the
                // composer is skipping; a value of 7 gives 3 and always draws.
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                boolean copied = this.$copied;
                ScanScreenKt.TagChip(copied ? "Hide QR code" : "Show QR code", "qr-toggle", null, this.$onClick, composer2, 48, 4);
                return Unit.INSTANCE;
        }
    }
}
