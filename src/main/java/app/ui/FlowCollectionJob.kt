package app.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Collects with mode 0 and always clears the holder when collection ends or is cancelled.
 */
class FlowCollectionJob(
    val stateHolder: j0_2,
    val pinnedFlow: P.Y_2,
    val layer: P0.z_2,
    val config: J.n0_2,
    val scope: P0.m_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val holder = stateHolder
        try {
            P.d.N(A.U_2(pinnedFlow, 2)).collect(
                StateCollector(holder, layer, config, scope, 0),
            )
        } finally {
            // Runs on cancellation too, so the effect never outlives this job.
            g0_2.j(holder)
        }
    }
}
