package app.explorer

import android.animation.ValueAnimator
import android.graphics.DashPathEffect
import animation.AnimationSpecs
import com.google.android.gms.internal.measurement.f0_2
import com.google.android.gms.internal.measurement.w0_2
import com.google.firebase.analytics.FirebaseAnalytics
import dimensions.Sizes
import drawing.DrawScope
import geometry.Offsets
import graphics.ColorTokens
import graphics.PlatformPathEffect
import logging.Failures
import org.json.JSONObject
import pairing.PairingResult
import pairing.PairingSession
import pairing.PairingStage
import semantics.SemanticsProperties
import semantics.SemanticsReceiver
import transitions.EnterSpec
import transitions.ExitSpec
import transitions.FadeSpec
import transitions.TransformSpec
import transitions.TransitionData
import transitions.Transitions
import wallet.AppContextHolder
import wallet.ChainCatalog
import wallet.ChainInfo
import wallet.ChainItem
import wallet.ChainRegistry
import wallet.MeridianCanvas
import wallet.MessageBus
import wallet.Palette
import wallet.PairingStore
import wallet.ScheduledCheck
import wallet.TokenItem
import java.security.SecureRandom

/**
 * Small non-composable callbacks chosen by caseIndex; each case casts p to the type it expects and
 * returns Unit when it has no value.
 */
class DispatchLambda(val caseIndex: Int) : Function1<Any?, Any?> {
   override operator fun invoke(p: Any?): Any? {
      val result: Any?
      when(this.caseIndex) {
         0 -> return p as PainterState
         1 -> result = Unit
         2 -> result = ChainRegistry.resolve(p as String)
         3 -> {
            val amount: Double = ((p as Pair<*, *>).second as Number).toDouble()
            // Only finite amounts above zero pass; NaN, infinities, zero and negatives give false.
            result = if (!java.lang.Double.isInfinite(amount) && !java.lang.Double.isNaN(amount) && amount > 0.0) true else false
         }
         4 -> {
            SemanticsProperties.flagKey.assign(p as SemanticsReceiver, false)
            result = Unit
         }
         5 -> {
            MeridianCanvas.drawCompass(p as DrawScope)
            result = Unit
         }
         6 -> {
            // With system animator scaling off, no enter or exit transition is used; otherwise a
            // 180 ms fade in and 140 ms fade out.
            if (ValueAnimator.areAnimatorsEnabled()) {
               val enter = Transitions.fadeIn(AnimationSpecs.tween(180, 0, null, 6))
               val exitSpec = AnimationSpecs.tween(140, 0, null, 6)
               val exit = ExitSpec(TransitionData(FadeSpec(exitSpec), null, null, 62))
               result = TransformSpec(enter, exit)
            } else {
               result = TransformSpec(EnterSpec.NONE, ExitSpec.NONE)
            }
         }
         7, 8 -> {
            MessageBus.send(p as String)
            result = Unit
         }
         9 -> {
            val text = p as String
            // Length-prefixed encoding, e.g. "abc" becomes "3:abc".
            result = "${text.length}:$text"
         }
         10 -> {
            val entry = p as Map.Entry<*, *>
            result = "${entry.key}:${entry.value}"
         }
         11, 28 -> {
            var chain = p as String
            var match: Any? = null
            for (candidate in ChainCatalog.chains()) {
               if ((candidate as ChainInfo).id == chain) {
                  match = candidate
                  break
               }
            }

            // Falls back to the raw chain id when no catalog entry matches or its label is null.
            val info = match as ChainInfo?
            if (info != null) {
               val label = info.label
               if (label != null) {
                  chain = label
               }
            }

            result = chain
         }
         12 -> {
            val token = p as TokenItem
            result = w0_2.o("r|", token.id)
         }
         13 -> {
            val token = p as TokenItem
            result = w0_2.o("c|", token.id)
         }
         14 -> {
            val token = p as TokenItem
            result = w0_2.p("t|", token.id, "|", token.ref)
         }
         15 -> {
            val item = p as ChainItem
            result = w0_2.p("v|", item.chainId, "|", item.ref)
         }
         16 -> {
            val item = p as ChainItem
            var match: Any? = null
            for (candidate in ChainCatalog.chains()) {
               if ((candidate as ChainInfo).id == item.chainId) {
                  match = candidate
                  break
               }
            }

            val info = match as ChainInfo?
            val label = if (info != null) info.label else null
            // Prefers the catalog label for the chain and uses the item's own name otherwise.
            result = if (label != null) label else item.name
         }
         17 -> {
            ChainCatalog.changes
            result = Unit
         }
         18 -> result = (p as PairingSession).proceed()
         19 -> result = (p as PairingSession).snapshot()
         20 -> {
            val session = p as PairingSession
            val step = session.progress.current()
            // Once the server stage is done the session is finished; at any other stage, or with
            // no current step, it proceeds.
            result = if ((if (step != null) step.stage else null) == PairingStage.SERVER_DONE) session.finish(null) else session.proceed()
         }
         21 -> {
            // A negative size throws NegativeArraySizeException before any random bytes are drawn.
            val bytes = ByteArray(p as Int)
            SecureRandom().nextBytes(bytes)
            result = bytes
         }
         22 -> {
            PairingStore.handle(p as PairingResult)
            result = Unit
         }
         23 -> {
            val nonce = (p as JSONObject).optString("nonce")
            // A missing or blank nonce gives null rather than an empty string.
            result = if (!nonce.isBlank()) nonce else null
         }
         24 -> {
            val enabled = p as Boolean
            // Failures while changing the analytics setting are reported and swallowed, so the
            // caller always gets Unit.
            try {
               val measurement = FirebaseAnalytics.getInstance(AppContextHolder.context()).a
               measurement.b(f0_2(measurement, enabled, 2))
            } catch (error: Throwable) {
               Failures.capture(error)
            }

            result = Unit
         }
         25 -> {
            val canvas = p as DrawScope
            // A dashed line across the full width at 55% of the canvas height.
            val lineY = Sizes.height(canvas.size) * 0.55F
            DrawScope.drawLine(
               canvas,
               ColorTokens.withAlpha(0.4F, Palette.muted),
               Offsets.offset(0.0F, lineY),
               Offsets.offset(Sizes.width(canvas.size), lineY),
               canvas.toPx(1.6F),
               PlatformPathEffect(DashPathEffect(floatArrayOf(10.0F, 10.0F), 0.0F)),
               464
            )
            result = Unit
         }
         26, 27 -> result = Unit
         else -> {
            val check = p as ScheduledCheck
            val active: Boolean
            // A check that has not started is active only if its condition exists and returns
            // true; a started check is always active. The result is the negation of active.
            if (check.startedAt == 0L) {
               val condition = check.condition
               active = condition != null && condition.invoke() as Boolean
            } else {
               active = true
            }

            result = !active
         }
      }

      return result
   }
}
