package uniffi.uniffi_yttrium

import com.sun.jna.Pointer
import com.sun.jna.Structure

// Length of a block of bytes and a pointer to it.
@Structure.FieldOrder("len", "data")
internal open class ForeignBytes : Structure() {
    /**
     * An Int length caps one block at Int.MAX_VALUE bytes.
     */
    @JvmField var len: Int = 0
    @JvmField var data: Pointer? = null

    internal class ByValue : ForeignBytes(), Structure.ByValue
}
