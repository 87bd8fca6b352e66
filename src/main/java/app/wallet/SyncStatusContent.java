package app.wallet;

import app.callbacks.Composer;
import core.UnitObject;
import functions.Function2;
import graphics.ColorFactory;
import graphics.ColorTokens;
import material.Indicators;
import material.Texts;
import modifiers.EmptyModifier;
import shapes.RoundedShapes;
import units.TextUnits;
import widgets.Spacers;

/**
 * Holds one of four fixed composable bodies, picked by kind; the shared instances below are the
 * only ones built with kinds 0 to 3.
 */
public final class SyncStatusContent implements Function2 {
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
        // Kind 0 draws the "syncing" badge, 1 a spacer, 2 the "unverified" badge, and any other
        // value the indicator.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) object;
                // The low two bits of the changed flags equal 2 when no parameter changed, so if
                // the composer is also skipping, the whole group is skipped instead of redrawn.
                if ((((Number) object2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    long color = SwapSheet.accentColor;
                    // The text uses the accent color at 70% alpha and the badge background uses
                    // the same color at 10%, so both follow the one accent value.
                    long textColor = ColorTokens.withAlpha(0.7F, color);
                    long fontSize = TextUnits.sp(10);
                    float padding = 6;
                    Texts.text("syncing",
                            androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.j(EmptyModifier.INSTANCE,
                            padding, 0.0F, 0.0F, 0.0F, 14), ColorTokens.withAlpha(0.1F, color), RoundedShapes.rounded(padding)), 5, 1), textColor, fontSize, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131056);
                }
                return UnitObject.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    float size = 20;
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d.i(EmptyModifier.INSTANCE, size));
                }
                return UnitObject.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The text and the 15% background are both derived from the same ARGB
                    // constant, so changing one without the other splits the badge colors.
                    long textColor = ColorFactory.fromArgb(4292911152L);
                    long fontSize = TextUnits.sp(11);
                    float padding = 6;
                    Texts.text("unverified",
                            androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.j(EmptyModifier.INSTANCE,
                            padding, 0.0F, 0.0F, 0.0F, 14), ColorTokens.withAlpha(0.15F, ColorFactory.fromArgb(4292911152L)), RoundedShapes.rounded(padding)), 5, 1), textColor,
                            fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131056);
                }
                return UnitObject.INSTANCE;
            }
            // Any kind other than 0, 1 or 2 falls here, which includes WARNING_ICON (3).
            default: {
                Composer composer = (Composer) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Indicators.INSTANCE.draw(null, 0.0F, 0.0F, null, ColorTokens.withAlpha(0.6F, ThemeColors.baseColor), composer, 221184, 15);
                }
                return UnitObject.INSTANCE;
            }
        }
    }
}
