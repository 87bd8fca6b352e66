/*
 * Replays one DetailTextFormatter.renderLabelLine call with stored arguments. invoke casts its
 * first argument to a Composer, builds a changed mask from tag, and passes kind as the final
 * argument.
 */
package app.wallet;

public final class TextLambda2 implements kotlin.jvm.functions.Function2 {
    public final int flags;
    public final androidx.compose.ui.Modifier style;
    public final String mode;
    public final String text;
    public final int layout;
    public final int tag;
    public final int kind;

    /**
     * The constructor takes its values in a different order from the fields and from
     * renderLabelLine, so check each position when changing a call site.
     */
    public TextLambda2(final String text, final androidx.compose.ui.Modifier style, final int flags, final String mode, final int tag, final int kind, final int layout) {
        this.kind = kind;
        this.text = text;
        this.style = style;
        this.flags = flags;
        this.mode = mode;
        this.tag = tag;
        this.layout = layout;
    }

    @Override public final Object invoke(final Object o, final Object o2) {
        // Layout 0 and every other value run the same renderLabelLine call with the same
        // arguments.
        switch (this.layout) {
            case 0: {
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)o;
                ((Number)o2).intValue();
                // Tag plays the changed-mask role with bit 0 set; for example, a tag of 4 becomes
                // 5 before updateChangedFlags.
                final int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.tag | 0x1);
                final int kind = this.kind;
                DetailTextFormatter.renderLabelLine(this.text, this.style, this.flags, this.mode, composer, updateChangedFlags, kind);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                final androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer)o;
                ((Number)o2).intValue();
                final int updateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.tag | 0x1);
                final int kind2 = this.kind;
                DetailTextFormatter.renderLabelLine(this.text, this.style, this.flags, this.mode, composer2, updateChangedFlags2, kind2);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
