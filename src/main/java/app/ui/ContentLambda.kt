package app.ui

import B0.p1_2
import B0.q1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambdaImpl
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
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val isCompact = second as j0_2
                val isParentGraphicsLayerEnabled = first as i0.W_2
                val config = third as P0.y_2

                // Group keys must match the later closing calls; each return path closes two
                // groups.
                composer.startReplaceGroup(-84507373)

                var currentLayer = composer.rememberedValue()
                // Creates the layer once and keeps it in the slot table across recompositions.
                if (currentLayer == Composer.Empty) {
                    currentLayer = H.o_2()
                    composer.updateRememberedValue(currentLayer)
                }
                val observedLayer = currentLayer as H.o_2

                // The value 16 counts as unset, so the effect runs only when a parent value was
                // given.
                val matchesParentEnabled = isParentGraphicsLayerEnabled.a != 16L
                // All four conditions must hold; otherwise the modifier is replaced by the empty
                // passthrough.
                if ((composer.consume(B0.y0_2.r) as p1_2 as q1_2).a()
                    && isCompact.b()
                    && J0.I_2.b(config.b)
                    && matchesParentEnabled
                ) {
                    composer.startReplaceGroup(808320157)

                    val handler = config.a
                    val info = J0.I_2(config.b)
                    val layerChanged = composer.changedInstance(observedLayer)
                    var layerStateHolder = composer.rememberedValue()
                    // The holder is rebuilt whenever the layer instance changes, so it never
                    // tracks a stale layer.
                    if (layerChanged || layerStateHolder == Composer.Empty) {
                        layerStateHolder = x0(observedLayer, null)
                        composer.updateRememberedValue(layerStateHolder)
                    }
                    LaunchedEffect(handler, info, layerStateHolder as Function2<*, *, *>, composer)

                    // Uses non-short-circuit or so every input is recorded in the composer on each
                    // pass.
                    val collectorChanged =
                        composer.changedInstance(observedLayer) or
                            composer.changedInstance(scope) or
                            composer.changed(config) or
                            composer.changedInstance(isCompact) or
                            composer.changed(isParentGraphicsLayerEnabled)
                    var collectorState = composer.rememberedValue()
                    if (collectorChanged || collectorState == Composer.Empty) {
                        collectorState = y0_2(
                            observedLayer,
                            scope,
                            config,
                            isCompact,
                            isParentGraphicsLayerEnabled,
                            0,
                        )
                        composer.updateRememberedValue(collectorState)
                    }

                    // Both r(false) calls below close the inner and outer groups opened above.
                    val decorated = androidx.compose.ui.draw.a_2.c(modifier, collectorState as Function1<*, *>)
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                    return decorated
                }

                // This branch opens its own group before closing, keeping group nesting balanced
                // with the other path.
                composer.startReplaceGroup(809534830)
                composer.endReplaceGroup()
                val passthrough = b0.n_2.e
                composer.endReplaceGroup()
                return passthrough
            }
            else -> {
                val scrollState = p1 as r.p_2
                val composer = p2 as Composer
                val mask = (p3 as Number).toInt()
                val orientation = first as Z.p_2
                val config = third as r.l_2
                // Fills in the change bits for the first argument when the caller left them unset
                val dirty = if ((mask and 6) == 0) {
                    mask or (if (if ((mask and 8) == 0) composer.changed(scrollState) else composer.changedInstance(scrollState)) 4 else 2)
                } else {
                    mask
                }
                // Skips the body only when nothing changed (bits read 18) and the composer allows
                // skipping.
                if (((dirty and 0x13) == 18 && composer.skipping).not()) {
                    val effectToken = composer.changed(orientation) or
                        composer.changedInstance(second) or
                        composer.changedInstance(config)
                    var coroutineScope = composer.rememberedValue()
                    if (effectToken || coroutineScope == Composer.Empty) {
                        // Rebuilt only when orientation, the second field or config changes.
                        coroutineScope = l_2(
                            orientation,
                            second,
                            config,
                            10,
                        )
                        composer.updateRememberedValue(coroutineScope)
                    }
                    DisposableEffect(scrollState, coroutineScope as Function1<*, *>, composer)

                    val nestedScrollConnection = config.c
                    nestedScrollConnection.i(
                        second,
                        (scrollState as r.q_2).a,
                    )

                    var holder = composer.rememberedValue()
                    // Created once and never replaced, so the same holder survives recomposition.
                    if (holder == Composer.Empty) {
                        holder = r.h_2()
                        composer.updateRememberedValue(holder)
                    }

                    (fourth as ComposableLambdaImpl).invoke(
                        holder as r.h_2,
                        second,
                        composer,
                        0,
                    )
                } else {
                    // Skipping keeps earlier emitted content in place.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
