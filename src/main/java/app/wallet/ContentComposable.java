/*
 * Holds every argument of one ScanScreenKt.ConfirmSwap call so that the same call can be run again
 * later. invoke takes a Composer as its first argument and replays the stored values into
 * ConfirmSwap, adding the composer and a changed mask derived from flags. The fields are set once
 * in the constructor and are only read afterwards.
 */
package app.wallet;

import org.json.JSONObject;

public final class ContentComposable implements kotlin.jvm.functions.Function2 {
    public final SwapScreenData data;
    public final SwapScreenModel model;
    public final SwapToken firstToken;
    public final String title;
    public final String subtitle;
    public final String caption;
    public final SwapToken secondToken;
    public final String secondTitle;
    public final String secondSubtitle;
    public final ChainInfo chain;
    public final JSONObject payload;
    public final String note;
    public final boolean enabled;
    public final String footer;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final SwapOptions options;
    public final boolean visible;
    /**
     * Changed-bit mask from the call being replayed; invoke adjusts it rather than passing it
     * through unchanged.
     */
    public final int flags;

    /**
     * Parameters are stored in the order ConfirmSwap takes them, and invoke repeats that order, so
     * adding or moving a ConfirmSwap parameter means changing the constructor, the fields and the
     * call together.
     */
    public ContentComposable(final SwapScreenData data, final SwapScreenModel model, final SwapToken firstToken, final String title, final String subtitle, final String caption, final SwapToken secondToken, final String secondTitle, final String secondSubtitle, final ChainInfo chain, final JSONObject payload, final String note, final boolean enabled, final String footer, final kotlin.jvm.functions.Function0 onClick, final kotlin.jvm.functions.Function0 onLongClick, final SwapOptions options, final boolean visible, final int flags) {
        this.data = data;
        this.model = model;
        this.firstToken = firstToken;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.secondToken = secondToken;
        this.secondTitle = secondTitle;
        this.secondSubtitle = secondSubtitle;
        this.chain = chain;
        this.payload = payload;
        this.note = note;
        this.enabled = enabled;
        this.footer = footer;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.options = options;
        this.visible = visible;
        this.flags = flags;
    }

    @Override public final Object invoke(final Object o, final Object o2) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)o;
        ((Number)o2).intValue();
        // Bit 0 is forced on before updateChangedFlags, so a stored mask of 0 goes in as 1 and a
        // mask of 6 goes in as 7.
        final int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
        ScanScreenKt.ConfirmSwap(this.data, this.model, this.firstToken, this.title, this.subtitle, this.caption, this.secondToken, this.secondTitle, this.secondSubtitle, this.chain, this.payload, this.note, this.enabled, this.footer, this.onClick, this.onLongClick, this.options, this.visible, composer, updateChangedFlags, 0);
        return kotlin.Unit.INSTANCE;
    }
}
