/*
 * Restart callback that, given a Composer and an int, re-calls SwapSheet.a with the values it
 * captured at construction.
 */
package app.wallet;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeSurfaceLambda implements Function2 {
    public final boolean bolder;
    public final int budget;
    public final int code;
    public final Function1 crypto;
    public final String extra;
    public final boolean id;
    public final String invalid;
    public final String name;
    public final float port;
    public final boolean scale;
    public final int stamp;
    public final int value;

    /**
     * i3 becomes stamp, the base for the changed flags, and i4 becomes value, which is passed last
     * to SwapSheet.a; the other arguments keep their order.
     */
    public ComposeSurfaceLambda(String name, String str2, String str3, float f, boolean z, boolean z2, int i, int i2, boolean z3, Function1 function1, int i3, int i4) {
        this.name = name;
        this.invalid = str2;
        this.extra = str3;
        this.port = f;
        this.id = z;
        this.scale = z2;
        this.code = i;
        this.budget = i2;
        this.bolder = z3;
        this.crypto = function1;
        this.stamp = i3;
        this.value = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The int argument is only cast, so it fails fast if it isn't an Integer; the flags come
        // from stamp with bit 0 set, e.g. stamp 4 gives 1 | 4 = 5 before updateChangedFlags, and
        // the fixed 0 sits between the flags and value.
        SwapSheet.a(this.name, this.invalid, this.extra, this.port, this.id, this.scale, this.code, this.budget, this.bolder, this.crypto, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1 | this.stamp), 0, this.value);
        return Unit.INSTANCE;
    }
}
