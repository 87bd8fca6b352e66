package app.ui

import B0.p1_2
import B0.q1_2
import kotlin.jvm.internal.Lambda

class ContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val mode: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (mode) {
            0 -> {
                val scope = fourth as P0.s_2
                val modifier = p1 as b0.q_2
                val composer = p2 as P.q_2
                val isCompact = second as j0_2
                val isParentGraphicsLayerEnabled = first as i0.W_2
                val config = third as P0.y_2

                // Group keys must match the later closing calls; each return path closes two
                // groups.
                composer.Y(-84507373)

                var currentLayer = composer.N()
                // Creates the layer once and keeps it in the slot table across recompositions.
                if (currentLayer == P.l_2.a) {
                    currentLayer = H.o_2()
                    composer.i0(currentLayer)
                }
                val observedLayer = currentLayer as H.o_2

                // The value 16 counts as unset, so the effect runs only when a parent value was
                // given.
                val matchesParentEnabled = isParentGraphicsLayerEnabled.a != 16L
                // All four conditions must hold; otherwise the modifier is replaced by the empty
                // passthrough.
                if ((composer.l(B0.y0_2.r) as p1_2 as q1_2).a()
                    && isCompact.b()
                    && J0.I_2.b(config.b)
                    && matchesParentEnabled
                ) {
                    composer.Y(808320157)

                    val handler = config.a
                    val info = J0.I_2(config.b)
                    val layerChanged = composer.i(observedLayer)
                    var layerStateHolder = composer.N()
                    // The holder is rebuilt whenever the layer instance changes, so it never
                    // tracks a stale layer.
                    if (layerChanged || layerStateHolder == P.l_2.a) {
                        layerStateHolder = x0(observedLayer, null)
                        composer.i0(layerStateHolder)
                    }
                    P.I_2.e(handler, info, layerStateHolder as M6.o_2, composer)

                    // Uses non-short-circuit or so every input is recorded in the composer on each
                    // pass.
                    val collectorChanged =
                        composer.i(observedLayer) or
                            composer.i(scope) or
                            composer.g(config) or
                            composer.i(isCompact) or
                            composer.g(isParentGraphicsLayerEnabled)
                    var collectorState = composer.N()
                    if (collectorChanged || collectorState == P.l_2.a) {
                        collectorState = y0_2(
                            observedLayer,
                            scope,
                            config,
                            isCompact,
                            isParentGraphicsLayerEnabled,
                            0,
                        )
                        composer.i0(collectorState)
                    }

                    // Both r(false) calls below close the inner and outer groups opened above.
                    val decorated = androidx.compose.ui.draw.a_2.c(modifier, collectorState as M6.l_2)
                    composer.r(false)
                    composer.r(false)
                    return decorated
                }

                // This branch opens its own group before closing, keeping group nesting balanced
                // with the other path.
                composer.Y(809534830)
                composer.r(false)
                val passthrough = b0.n_2.e
                composer.r(false)
                return passthrough
            }
            else -> {
                val scrollState = p1 as r.p_2
                val composer = p2 as P.q_2
                val mask = (p3 as Number).toInt()
                val orientation = first as Z.p_2
                val config = third as r.l_2
                // Fills in the change bits for the first argument when the caller left them unset
                val dirty = if ((mask and 6) == 0) {
                    mask or (if (if ((mask and 8) == 0) composer.g(scrollState) else composer.i(scrollState)) 4 else 2)
                } else {
                    mask
                }
                // Skips the body only when nothing changed (bits read 18) and the composer allows
                // skipping.
                if (((dirty and 0x13) == 18 && composer.E()).not()) {
                    val effectToken = composer.g(orientation) or
                        composer.i(second) or
                        composer.i(config)
                    var coroutineScope = composer.N()
                    if (effectToken || coroutineScope == P.l_2.a) {
                        // Rebuilt only when orientation, the second field or config changes.
                        coroutineScope = l_2(
                            orientation,
                            second,
                            config,
                            10,
                        )
                        composer.i0(coroutineScope)
                    }
                    P.I_2.a(scrollState, coroutineScope as M6.l_2, composer)

                    val nestedScrollConnection = config.c
                    nestedScrollConnection.i(
                        second,
                        (scrollState as r.q_2).a,
                    )

                    var holder = composer.N()
                    // Created once and never replaced, so the same holder survives recomposition.
                    if (holder == P.l_2.a) {
                        holder = r.h_2()
                        composer.i0(holder)
                    }

                    (fourth as X.d).invoke(
                        holder as r.h_2,
                        second,
                        composer,
                        0,
                    )
                } else {
                    // Skipping keeps earlier emitted content in place.
                    composer.S()
                }
                return Unit
            }
        }
    }
}
