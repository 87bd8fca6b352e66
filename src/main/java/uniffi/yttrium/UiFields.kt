package uniffi.yttrium

import java.nio.ByteBuffer

/**
 * What a wallet shows for a route: its transactions, fees and totals.
 */
data class UiFields (
    var `routeResponse`: PrepareResponseAvailable,
    var `route`: List<TxnDetails>,
    var `localRouteTotal`: Amount,
    var `bridge`: List<TransactionFee>,
    var `localBridgeTotal`: Amount,
    var `initial`: TxnDetails,
    var `localTotal`: Amount
) {
    companion object
}

public object FfiConverterTypeUiFields : FfiConverterRustBuffer<UiFields> {
    override fun read(buf: ByteBuffer): UiFields {
        return UiFields(
            FfiConverterTypePrepareResponseAvailable.read(buf),
            FfiConverterSequenceTypeTxnDetails.read(buf),
            FfiConverterTypeAmount.read(buf),
            FfiConverterSequenceTypeTransactionFee.read(buf),
            FfiConverterTypeAmount.read(buf),
            FfiConverterTypeTxnDetails.read(buf),
            FfiConverterTypeAmount.read(buf),
        )
    }

    override fun allocationSize(value: UiFields) = (
            FfiConverterTypePrepareResponseAvailable.allocationSize(value.`routeResponse`)
            + FfiConverterSequenceTypeTxnDetails.allocationSize(value.`route`)
            + FfiConverterTypeAmount.allocationSize(value.`localRouteTotal`)
            + FfiConverterSequenceTypeTransactionFee.allocationSize(value.`bridge`)
            + FfiConverterTypeAmount.allocationSize(value.`localBridgeTotal`)
            + FfiConverterTypeTxnDetails.allocationSize(value.`initial`)
            + FfiConverterTypeAmount.allocationSize(value.`localTotal`)
    )

    override fun write(value: UiFields, buf: ByteBuffer) {
        FfiConverterTypePrepareResponseAvailable.write(value.`routeResponse`, buf)
        FfiConverterSequenceTypeTxnDetails.write(value.`route`, buf)
        FfiConverterTypeAmount.write(value.`localRouteTotal`, buf)
        FfiConverterSequenceTypeTransactionFee.write(value.`bridge`, buf)
        FfiConverterTypeAmount.write(value.`localBridgeTotal`, buf)
        FfiConverterTypeTxnDetails.write(value.`initial`, buf)
        FfiConverterTypeAmount.write(value.`localTotal`, buf)
    }
}
