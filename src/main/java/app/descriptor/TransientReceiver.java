package app.descriptor;

import app.types.TypeModel;

/**
 * Receiver that carries only a type, with no owning declaration.
 */
public final class TransientReceiver extends DescriptorBase {
    @Override
    public final String toString() {
        return "{Transient} : " + ((DescriptorBase) this).getType();
    }

    public TransientReceiver(TypeModel receiverType) {
        super(receiverType);
    }
}
