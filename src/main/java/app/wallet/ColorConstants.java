/*
 * Holds Compose color values packed as ARGB longs by ColorKt.Color, plus an int NONE of zero; all
 * are fixed when the class loads.
 */
package app.wallet;

public abstract class ColorConstants {
    public static final int NONE = 0;
    public static final long PRIMARY_COLOR = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL);
    /**
     * Read from SwapSheet.c once, when this class initializes.
     */
    public static final long SECONDARY_COLOR = SwapSheet.c;
    public static final long SURFACE_COLOR = androidx.compose.ui.graphics.ColorKt.Color(4288913049L);
    public static final long ERROR_COLOR = androidx.compose.ui.graphics.ColorKt.Color(4283096704L);
    public static final long WARNING_COLOR = androidx.compose.ui.graphics.ColorKt.Color(4294472049L);
    public static final long SUCCESS_COLOR = androidx.compose.ui.graphics.ColorKt.Color(4294688548L);
    public static final long MUTED_COLOR = androidx.compose.ui.graphics.ColorKt.Color(4294170529L);
}
