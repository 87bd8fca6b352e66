package app.wallet;

public final class TextLambda2 implements M6.o_2 {
    public final int flags;
    public final b0.q_2 style;
    public final String mode;
    public final String text;
    public final int layout;
    public final int tag;
    public final int kind;

    /**
     * Parameter order differs from field order: text, style, flags, mode, tag, kind, layout.
     */
    public TextLambda2(final String text, final b0.q_2 style, final int flags, final String mode, final int tag, final int kind, final int layout) {
        this.kind = kind;
        this.text = text;
        this.style = style;
        this.flags = flags;
        this.mode = mode;
        this.tag = tag;
        this.layout = layout;
    }

    @Override public final Object invoke(final Object o, final Object o2) {
        // Both branches are identical, and any layout other than 0 takes the default branch.
        switch (this.layout) {
            case 0: {
                final P.q_2 composer = (P.q_2)o;
                ((Number)o2).intValue();
                // Bit 0 is set on tag, not on flags, so tag 4 is passed as 5.
                final int updateChangedFlags = P.d.Q(this.tag | 0x1);
                final int kind = this.kind;
                SwapHelpers.renderLabelLine(this.text, this.style, this.flags, this.mode, composer, updateChangedFlags, kind);
                return y6.s_2.a;
            }
            default: {
                final P.q_2 composer2 = (P.q_2)o;
                ((Number)o2).intValue();
                final int updateChangedFlags2 = P.d.Q(this.tag | 0x1);
                final int kind2 = this.kind;
                SwapHelpers.renderLabelLine(this.text, this.style, this.flags, this.mode, composer2, updateChangedFlags2, kind2);
                return y6.s_2.a;
            }
        }
    }
}
