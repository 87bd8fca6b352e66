/*
 * Binds a label, a size and a payload to one of two coin icon composables. The constructor used
 * decides both kind and the payload's type, and invoke casts the payload back to match.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Kind 0 calls CoinIcons.CoinIcon with a text payload, kind 1 calls
 * CoinIcons.RemoteCoinIcon with slot content.
 */
public final class TextRowContent implements Function2 {
    public final int kind;
    public final String label;
    public final float size;
    public final Object payload;
    public final int changedFlags;

    /**
     * Parameter order tells the overloads apart: this one takes (String, float,
     * ComposableLambdaImpl, int) and sets kind 1.
     */
    public TextRowContent(String label, float size, ComposableLambdaImpl payload, int changedFlags) {
        this.kind = 1;
        this.label = label;
        this.size = size;
        this.payload = payload;
        this.changedFlags = changedFlags;
    }

    /**
     * Takes the payload string before the size and sets kind 0, so invoke later treats payload as
     * a String.
     */
    public TextRowContent(String label, String payload, float size, int changedFlags) {
        this.kind = 0;
        this.label = label;
        this.payload = payload;
        this.size = size;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                // Both branches set bit 0 of the stored mask so the icon recomposes rather than
                // skipping.
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                CoinIconsKt.CoinIcon(label, (String) payload, size, composer, updated);
                break;
            }
            default: {
                Composer composer = (Composer) p1;
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The payload is cast to ComposableLambdaImpl and then to Function2, the slot type
                // RemoteCoinIcon takes.
                CoinIconsKt.RemoteCoinIcon(label, size, (Function2) (ComposableLambdaImpl) payload, composer, updated);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
