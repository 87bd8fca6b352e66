package app.wallet;

import app.callbacks.Composer;
import app.callbacks.ComposerUpdater;
import core.UnitObject;
import functions.Function1;
import functions.Function2;

public final class NavigationContent implements Function2 {
    public final int kind;
    public final Function1 name;

    public NavigationContent(Function1 function1, int n, int n2) {
        this.kind = n2;
        this.name = function1;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // Both branches make the same call, so kind currently has no effect on output.
        switch (this.kind) {
            case 0: {
                int n = ComposerUpdater.updateChangedFlags(1);
                ScanScreenKt.ScanQrPreview(this.name, composer, n);
                break;
            }
            default: {
                int n = ComposerUpdater.updateChangedFlags(1);
                ScanScreenKt.ScanQrPreview(this.name, composer, n);
                break;
            }
        }
        return UnitObject.INSTANCE;
    }
}
