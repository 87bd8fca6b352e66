package uniffi.yttrium

import java.nio.ByteBuffer

// The userOp of SendParams.
// Nothing names a field of it, so it has none and its converter reads/writes nothing.
class UserOperationV07

public object FfiConverterTypeUserOperationV07 : FfiConverterRustBuffer<UserOperationV07> {
    /**
     * Consumes no bytes, matching write.
     */
    override fun read(buf: ByteBuffer) = UserOperationV07()

    /**
     * Zero bytes, since write puts nothing in the buffer.
     */
    override fun allocationSize(value: UserOperationV07) = 0UL

    override fun write(value: UserOperationV07, buf: ByteBuffer) {}
}
