package app.descriptor;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;

/**
 * Receiver backed by an extension declaration; the constructor casts the declaration to
 * CallableDescriptor, so other declaration kinds throw ClassCastException.
 */
public final class ExtensionReceiver extends AbstractReceiverValue {
    public final CallableDescriptor extension;

    public ExtensionReceiver(kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor declaration, KotlinType receiverType) {
        super(receiverType, null);
        this.extension = (CallableDescriptor) declaration;
    }

    @Override
    public final String toString() {
        // getType throws if the receiver type is null, so toString fails rather than printing
        // null.
        return ((AbstractReceiverValue) this).getType() + ": Ext {" + this.extension + "}";
    }
}
