package uniffi.uniffi_yttrium

import java.nio.ByteBuffer

public object FfiConverterTypeEip1559Estimation : FfiConverterRustBuffer<Eip1559Estimation> {
    override fun read(buf: ByteBuffer): Eip1559Estimation {
        return Eip1559Estimation(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: Eip1559Estimation) = (
            FfiConverterString.allocationSize(value.maxFeePerGas)
            + FfiConverterString.allocationSize(value.maxPriorityFeePerGas)
    )

    override fun write(value: Eip1559Estimation, buf: ByteBuffer) {
        FfiConverterString.write(value.maxFeePerGas, buf)
        FfiConverterString.write(value.maxPriorityFeePerGas, buf)
    }
}
