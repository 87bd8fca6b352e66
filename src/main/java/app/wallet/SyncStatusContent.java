/*
 * Provides four shared, stateless Compose content lambdas that differ only in kind: a syncing
 * badge, a 20-unit spacer, an unverified badge and a drag handle. Each branch first checks the
 * incoming changed mask and skips when nothing changed and the composer permits it. Otherwise it
 * calls one SyncStatusParts helper with fixed arguments.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SyncStatusContent implements Function2 {
    /**
     * These instances are reused by the token holders. Since kind is final, each instance always
     * draws the same part.
     */
    public static final SyncStatusContent SYNCING = new SyncStatusContent(0);
    public static final SyncStatusContent SPACER = new SyncStatusContent(1);
    public static final SyncStatusContent UNVERIFIED = new SyncStatusContent(2);
    public static final SyncStatusContent WARNING_ICON = new SyncStatusContent(3);
    public final int kind;

    public SyncStatusContent(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) object;
                // Low two bits equal to 2 mean no forced recompose and no change, so
                // skipToGroupEnd keeps the earlier output when skipping is allowed.
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The syncing badge takes its colour from SwapSheet.accentColor, while the
                    // unverified badge uses a fixed colour.
                    long color = SwapSheet.accentColor;
                    SyncStatusParts.statusBadge("syncing", color, 0.7F, 0.1F, 10, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The spacer size is fixed at 20 and does not depend on any instance state.
                    float size = 20;
                    SyncStatusParts.sizedSpacer(size, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    long textColor = ColorKt.Color(4292911152L);
                    SyncStatusParts.statusBadge("unverified", textColor, 1.0F, 0.15F, 11, composer, 0);
                }
                return Unit.INSTANCE;
            }
            // Kind 3, and any kind outside 0 to 2, draws the drag handle.
            default: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SyncStatusParts.dragHandle(ColorKt.Color(0xFFFFFFFFL), 0.6F, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
