/*
 * Receiver value built from a KotlinType alone, passing null as the second superclass argument;
 * toString shows the type after a {Transient} tag.
 */
package app.descriptor;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class TransientReceiver extends AbstractReceiverValue {
    @Override
    public final String toString() {
        return "{Transient} : " + ((AbstractReceiverValue) this).getType();
    }

    public TransientReceiver(KotlinType receiverType) {
        super(receiverType, null);
    }
}
