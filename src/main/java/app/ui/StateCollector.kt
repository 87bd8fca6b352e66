package app.ui

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector shared by two jobs; mode picks which fields hold what, so each field is cast
 * differently per branch.
 */
class StateCollector(
    val state: Any?,
    val scope: Any?,
    val config: Any?,
    val layer: Any?,
    val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 expects a Boolean stream; any other value type throws ClassCastException.
                val enabled = value as Boolean
                val cfg = config as J.n0_2
                val holder = state as j0_2
                // Starts the effect only while the holder also reports true; otherwise the effect
                // is cleared.
                if (enabled && holder.b()) {
                    g0_2.n(
                        scope as P0.z_2,
                        holder,
                        cfg.j(),
                        layer as P0.m_2,
                        cfg.b,
                    )
                } else {
                    g0_2.j(holder)
                }
            }
            else -> {
                val event = value as x.j_2
                val underlying = config as Ref.IntRef
                val collectingKotlinFrames = scope as Ref.IntRef
                val collectingComposeFrames = state as Ref.IntRef
                // Each start event raises a counter and each matching end event lowers it, so
                // nested or overlapping ranges stay counted.
                if (event is x.m_2) {
                    collectingComposeFrames.element++
                } else if (event is x.n_2) {
                    collectingComposeFrames.element--
                } else if (event is x.l_2) {
                    // Two different event types both end a Compose range, so either one undoes an
                    // earlier start.
                    collectingComposeFrames.element--
                } else if (event is x.h_2) {
                    collectingKotlinFrames.element++
                } else if (event is x.i) {
                    collectingKotlinFrames.element--
                } else if (event is x.d) {
                    underlying.element++
                } else if (event is x.e_2) {
                    underlying.element--
                }
                // A flag stays on while any start is still unmatched; a counter that drops below
                // zero reads as off.
                val wantsCompose = collectingComposeFrames.element > 0
                val wantsKotlin = collectingKotlinFrames.element > 0
                val wantsUnderlying = underlying.element > 0
                val owner = layer as t.C_2
                // Redraw only when one of the three flags actually flips
                var changed = false
                if (owner.q0 != wantsCompose) {
                    owner.q0 = wantsCompose
                    changed = true
                }
                if (owner.r0 != wantsKotlin) {
                    owner.r0 = wantsKotlin
                    changed = true
                }
                if (owner.s0 != wantsUnderlying) {
                    owner.s0 = wantsUnderlying
                    changed = true
                }
                if (changed) {
                    // Called once per event at most, even when several flags flip together.
                    A0.f.m(owner)
                }
            }
        }
    }
}
