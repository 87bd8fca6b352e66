/*
 * Bundles many small one-argument callbacks into one class, with caseIndex choosing which
 * conversion, side effect or drawing routine runs on the argument. Cases cover key strings for
 * chains and tokens, label lookups in ChainCatalog, deletion-flow steps, random bytes, analytics
 * consent, canvas drawing and animation transitions. The argument's expected type depends on the
 * case and is cast without a check, so a mismatched argument throws ClassCastException.
 */
package app.explorer

import android.animation.ValueAnimator
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp
import com.google.firebase.analytics.FirebaseAnalytics
import logging.Failures
import org.json.JSONObject
import app.swap.DeletionFlow
import app.swap.DeletionStage
import app.swap.Progress
import app.wallet.AppContextHolder
import app.wallet.ChainCatalog
import app.wallet.ChainInfo
import app.wallet.ChainItem
import app.wallet.ChainRegistry
import app.wallet.MeridianCanvas
import app.wallet.MessageBus
import app.wallet.Palette
import app.wallet.StartupState
import app.wallet.HttpResultParser
import app.wallet.ScheduledCheck
import app.wallet.TokenItem
import java.security.SecureRandom

/**
 * caseIndex is fixed at construction; pairs such as 7 and 8, 11 and 28, or 26 and 27 share one
 * body, and any index not listed, negative ones included, runs the ScheduledCheck body at the end.
 */
class DispatchLambda(val caseIndex: Int) : Function1<Any?, Any?> {
   override operator fun invoke(p: Any?): Any? {
      val result: Any?
      when(this.caseIndex) {
         // Case 0 returns the argument directly after the cast, bypassing result.
         0 -> return p as PainterState
         1 -> result = Unit
         2 -> result = ChainRegistry.resolve(p as String)
         3 -> {
            val amount: Double = ((p as Pair<*, *>).second as Number).toDouble()
            // True only for a finite, positive second element: 0.0, -1.0, NaN and infinity all
            // give false.
            result = if (!java.lang.Double.isInfinite(amount) && !java.lang.Double.isNaN(amount) && amount > 0.0) true else false
         }
         4 -> {
            (p as SemanticsPropertyReceiver).set(SemanticsProperties.Selected, false)
            result = Unit
         }
         5 -> {
            MeridianCanvas.drawCompass(p as DrawScope)
            result = Unit
         }
         6 -> {
            // With animators disabled system-wide, both transitions are None so content swaps at
            // once; otherwise the fade in takes 180 ms and the fade out 140 ms.
            if (ValueAnimator.areAnimatorsEnabled()) {
               val enter = fadeIn(tween(180))
               val exitSpec = tween<Float>(140)
               val exit = fadeOut(exitSpec)
               result = ContentTransform(enter, exit)
            } else {
               result = ContentTransform(EnterTransition.None, ExitTransition.None)
            }
         }
         7, 8 -> {
            MessageBus.send(p as String)
            result = Unit
         }
         9 -> {
            val text = p as String
            // Length-prefixing keeps keys distinct: "abc" becomes "3:abc".
            result = "${text.length}:$text"
         }
         10 -> {
            val entry = p as Map.Entry<*, *>
            result = "${entry.key}:${entry.value}"
         }
         11, 28 -> {
            // The first chain with a matching id wins; an unknown id, or a chain whose label is
            // null, returns the id itself.
            var chain = p as String
            var match: Any? = null
            for (candidate in ChainCatalog.chains()) {
               if ((candidate as ChainInfo).id == chain) {
                  match = candidate
                  break
               }
            }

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
            // The prefixes r, c, t and v keep keys of different kinds apart even when the ids are
            // equal.
            result = "r|" + token.id
         }
         13 -> {
            val token = p as TokenItem
            result = "c|" + token.id
         }
         14 -> {
            val token = p as TokenItem
            result = "t|" + token.id + "|" + token.ref
         }
         15 -> {
            val item = p as ChainItem
            result = "v|" + item.chainId + "|" + item.ref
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
            // Falls back to the item's own name when no chain matches or the label is null.
            result = if (label != null) label else item.name
         }
         17 -> {
            ChainCatalog.changes
            result = Unit
         }
         18 -> result = (p as DeletionFlow).startRequest()
         19 -> result = (p as DeletionFlow).resume()
         20 -> {
            val session = p as DeletionFlow
            val step = session.receiptStore.readDeletionReceipt()
            // A receipt that reached SERVER_DONE finishes the flow; any other stage, or no receipt
            // at all, starts a new request.
            result = if ((if (step != null) step.stage else null) == DeletionStage.SERVER_DONE) session.finish(null) else session.startRequest()
         }
         21 -> {
            // A negative size throws NegativeArraySizeException; each call fills the array from a
            // new SecureRandom.
            val bytes = ByteArray(p as Int)
            SecureRandom().nextBytes(bytes)
            result = bytes
         }
         22 -> {
            StartupState.update(p as Progress)
            result = Unit
         }
         23 -> {
            result = HttpResultParser.nonce(p as JSONObject)
         }
         24 -> {
            val enabled = p as Boolean
            // Any failure while toggling analytics collection is captured and not rethrown, so
            // callers always get Unit.
            try {
               FirebaseAnalytics.getInstance(AppContextHolder.get()).setAnalyticsCollectionEnabled(enabled)
            } catch (error: Throwable) {
               Failures.capture(error)
            }

            result = Unit
         }
         25 -> {
            val canvas = p as DrawScope
            // For a canvas 200 px tall, the line sits at y = 110 across the full width, with a
            // 1.6dp stroke and 10 px dashes and gaps.
            val lineY = canvas.size.height * 0.55F
            canvas.drawLine(
               Palette.muted.copy(alpha = 0.4F),
               Offset(0.0F, lineY),
               Offset(canvas.size.width, lineY),
               with(canvas) { 1.6F.dp.toPx() },
               pathEffect = PathEffect.dashPathEffect(floatArrayOf(10.0F, 10.0F), 0.0F),
            )
            result = Unit
         }
         26, 27 -> result = Unit
         else -> {
            val check = p as ScheduledCheck
            val active: Boolean
            // Returns true only when the check has not started (startedAt is 0) and its condition
            // is null or returns false; a started check gives false.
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
