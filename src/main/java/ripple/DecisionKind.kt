package ripple

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RippleConfiguration

/**
 * The default factory RippleTheme gives its composition
 * local, whose value RippleIndicationFactory reads as the ripple configuration; the default one.
 */
@OptIn(ExperimentalMaterial3Api::class)
object DecisionKind {
    /**
     * Each call makes a new RippleConfiguration with its default values.
     */
    @JvmField
    val DEFAULT: () -> Any = { RippleConfiguration() }
}
