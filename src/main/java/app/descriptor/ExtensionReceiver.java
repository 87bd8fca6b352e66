package app.descriptor;

import app.types.TypeModel;

import app.member.MemberDeclaration;

/**
 * Receiver backed by an extension declaration; the constructor casts the declaration to
 * MemberDeclaration, so other declaration kinds throw ClassCastException.
 */
public final class ExtensionReceiver extends DescriptorBase {
    public final MemberDeclaration extension;

    public ExtensionReceiver(app.declaration.Declaration declaration, TypeModel receiverType) {
        super(receiverType);
        this.extension = (MemberDeclaration) declaration;
    }

    @Override
    public final String toString() {
        // getType throws if the receiver type is null, so toString fails rather than printing
        // null.
        return ((DescriptorBase) this).getType() + ": Ext {" + this.extension + "}";
    }
}
