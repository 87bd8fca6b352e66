/*
 * Captures every argument of one CoinUtils.infoCard call so the card can be drawn again later as a
 * Compose function of a Composer and a changed mask. The constructor only stores the values.
 * invoke replays them with whatever Composer it receives, so each redraw uses the values held at
 * construction.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

public final class ActionButtonContent implements Function2 {
    public final String name;
    public final String action;
    public final String description;
    public final String address;
    public final ComposableLambdaImpl amount;
    public final Modifier callback;
    public final boolean text;
    public final String modifier;
    public final Function2 source;
    public final long onClick;
    public final String error;
    public final Color quicklyButtonLabel;
    public final int changedFlags;
    public final int defaultFlags;

    public ActionButtonContent(
            String name, String action, String description, String address, ComposableLambdaImpl amount,
            Modifier callback, boolean text, String modifier, Function2 source, long onClick,
            String error, Color quicklyButtonLabel, int changedFlags, int defaultFlags) {
        this.name = name;
        this.action = action;
        this.description = description;
        this.address = address;
        this.amount = amount;
        this.callback = callback;
        this.text = text;
        this.modifier = modifier;
        this.source = source;
        this.onClick = onClick;
        this.error = error;
        this.quicklyButtonLabel = quicklyButtonLabel;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // OR-ing 1 into the stored mask sets its lowest bit, which Compose reads as a forced
        // recomposition. updateChangedFlags then adapts the mask for the callee. The incoming
        // second argument is never read.
        int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // amount is cast to Function2 to fit infoCard's slot parameter, while defaultFlags is
        // passed through untouched, unlike changedFlags.
        CoinUtils.infoCard(name, action, description, address, (Function2) amount, callback, text, modifier, source, onClick, error, quicklyButtonLabel, composer, updated, defaultFlags);
        return Unit.INSTANCE;
    }
}
