package uniffi.uniffi_yttrium

import jnacleaner.CleanableRef
import jnacleaner.TransactionUiState

internal class UniffiJnaCleanable(
    private val cleanable: TransactionUiState
) : UniffiCleaner.Cleanable {
    /**
     * Runs the registered cleanup task through the wrapped reference.
     */
    override fun clean() = (cleanable as CleanableRef).clean()
}
