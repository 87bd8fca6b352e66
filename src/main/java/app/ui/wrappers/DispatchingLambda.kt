/*
 * Implements one zero-argument function whose branch is picked by kind, with kinds 0 to 28 each
 * casting target and payload to the types that branch expects and any other kind formatting an
 * annotation string. The three fields are fixed at construction, so each call reruns the same
 * branch; state only changes through objects reached from target or payload, such as the stored
 * scroll values in kind 10 or the cached text in kind 15. A kind paired with arguments of other
 * types fails with a ClassCastException at the first cast. Branches return Unit, true, a computed
 * value or a list, depending on kind.
 */
package app.ui.wrappers

import B0.Z0_2
import B0.b1_2
import F.V0_2
import L.S0_2
import L.T0_2
import android.graphics.Rect
import android.view.KeyEvent
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Function0 whose behaviour is chosen by kind; target and payload are the values captured for that branch.
class DispatchingLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Dispatches on kind each time it is called; no branch keeps anything on this object between
     * calls.
     */
    override operator fun invoke(): Any? = when (kind) {
        0 -> {
            // Visits every node of the chain whose kind set has bit 8, delegates included,
            // and applies each matching node to the configuration held by the ref.
            val nodes = (target as A0.H_2).y0
            @Suppress("UNCHECKED_CAST")
            val configuration = payload as Ref.ObjectRef<H0.j_2>
            // When bit 8 is clear in the Y value of nodes.f_2, the whole walk is skipped and the
            // branch returns Unit without touching the ref.
            if (((nodes.f_2 as b0.p_2).Y and 8) != 0) {
                var node: b0.p_2? = nodes.e as A0.x0
                while (node != null) {
                    if ((node.X and 8) != 0) {
                        var current: b0.p_2? = node
                        var stack: R.d<b0.p_2>? = null
                        while (current != null) {
                            if (current is A0.w0_2) {
                                if (current.F()) {
                                    // When F() reports true, a new configuration replaces the
                                    // ref's element before u0 runs, so this node and every later
                                    // node receive the new object rather than the earlier one.
                                    val config = H0.j_2()
                                    configuration.element = config
                                    config.X = true
                                }
                                if (current.o0()) {
                                    configuration.element.s = true
                                }
                                current.u0(configuration.element)
                            } else if ((current.X and 8) != 0 && current is A0.m_2) {
                                // Scans the delegate chain through h0_3 and counts delegates with
                                // bit 8 set.
                                var delegate = current.q0
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.X and 8) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = R.d(arrayOfNulls<b0.p_2>(16))
                                            }
                                            if (current != null) {
                                                stack.c(current)
                                                current = null
                                            }
                                            stack.c(delegate)
                                        }
                                    }
                                    delegate = delegate.h0_3
                                }
                                // Exactly one match means current already holds that delegate, so
                                // the loop goes on with it and does not read the stack.
                                if (count == 1) {
                                    continue
                                }
                            }
                            // Reached for every other case; the next node comes from
                            // A0.f.f(stack), and the inner loop ends once that yields null.
                            current = A0.f.f(stack)
                        }
                    }
                    node = node.Z_3
                }
            }
            Unit
        }
        1 -> {
            val delegate = target as A0.Q_2
            // The receiver comes from the coordinator's p0, falling back to the placement scope of
            // the owner found from a_3.
            val receiver = delegate.a().p0?.k0 ?: (A0.K_2.a(delegate.a_3) as B0.B_2).placementScope
            val placement = payload as A0.O_2
            val layerBlock = placement.C0
            val layer = placement.D0
            // A non-null layer takes precedence over layerBlock. Without either, g0 receives null,
            // and every path offsets E0 by the placeable's Z_3 through V0.h_2.c.
            if (layer != null) {
                val coordinator = delegate.a()
                y0.N_2.a(receiver, coordinator)
                coordinator.i0(V0.h_2.c(placement.E0, coordinator.Z_3), placement.F0, layer)
            } else if (layerBlock == null) {
                val placeable: y0.O_2 = delegate.a()
                y0.N_2.a(receiver, placeable)
                placeable.g0(V0.h_2.c(placement.E0, placeable.Z_3), placement.F0, null)
            } else {
                val placeable: y0.O_2 = delegate.a()
                y0.N_2.a(receiver, placeable)
                placeable.g0(V0.h_2.c(placement.E0, placeable.Z_3), placement.F0, layerBlock)
            }
            Unit
        }
        2 -> {
            (target as A0.t0_2).e.d()?.invoke(A0.T_2(payload as A0.U_2))
            Unit
        }
        3 -> {
            val owner = target as A1.f
            // Kinds 3 to 6 each wrap owner and payload in an A1 object whose leading or trailing
            // number selects its variant, then hand it to owner.d().execute instead of running it
            // here.
            owner.d().execute(A1.b_2(0, owner, payload as t1.k_2))
            Unit
        }
        4 -> {
            val owner = target as A1.f
            owner.d().execute(A1.b_2(1, owner, payload as Ref.ObjectRef<*>))
            Unit
        }
        5 -> {
            val owner = target as A1.f
            owner.d().execute(A1.a_2(owner, payload as u1.e_2, 1))
            Unit
        }
        6 -> {
            val owner = target as A1.f
            owner.d().execute(A1.b_2(2, owner, payload as u1.e_2))
            Unit
        }
        7 -> {
            val content = (target as P.D_2).value as B.x_2
            val state = payload as B.M_2
            val range = (state.c.f as A.X_2).value as R6.d
            val indexMap = A.q0_2(range, content)
            // The result of B.A_2 is the branch's return value.
            B.A_2(state, content, indexMap)
        }
        8 -> {
            B0.B_2.b(target as B0.B_2, payload as KeyEvent)
        }
        9 -> {
            val owner = target as B0.B_2
            val view = payload as Y0.q_2
            owner.`getAndroidViewsHandler$ui_release`().removeViewInLayout(view)
            val layoutNodeToHolder = owner.`getAndroidViewsHandler$ui_release`().layoutNodeToHolder
            // The inner remove must run first because it returns the layout node that keys the
            // outer map. If the view has no entry, the outer remove receives null.
            layoutNodeToHolder.remove(owner.`getAndroidViewsHandler$ui_release`().holderToLayoutNode.remove(view))
            // Zero is the Android View constant IMPORTANT_FOR_ACCESSIBILITY_AUTO.
            view.setImportantForAccessibility(0)
            Unit
        }
        10 -> {
            // Reports a change when either scroll axis moved since the values stored in the scope,
            // then stores the current axis values.
            val scope = target as Z0_2
            val delegate = payload as B0.N_2
            val horizontal = scope.Z
            val vertical = scope.h0
            val oldX = scope.X
            val oldY = scope.Y
            // An axis without a stored value or a provider counts as unmoved. For example, a
            // stored X of 10 and a current 14 give deltaX 4, which reports a change.
            val deltaX = if (horizontal != null && oldX != null) {
                ((horizontal.a as () -> Any?).invoke() as Number).toFloat() - oldX
            } else 0f
            val deltaY = if (vertical != null && oldY != null) {
                ((vertical.a as () -> Any?).invoke() as Number).toFloat() - oldY
            } else 0f
            if (deltaX != 0f || deltaY != 0f) {
                val virtualId = delegate.y(scope.e)
                val focused = delegate.o().f(delegate.n) as b1_2?
                if (focused != null) {
                    // The focused node's screen bounds are refreshed before invalidation. An
                    // IllegalStateException from f only skips this step.
                    try {
                        val nodeInfo = delegate.o
                        if (nodeInfo != null) {
                            val rect: Rect = delegate.f(focused)
                            nodeInfo.a.setBoundsInScreen(rect)
                        }
                    } catch (ignored: IllegalStateException) {
                        // Bounds could not be computed; the update is skipped.
                    }
                }
                delegate.d.invalidate()
                val scrolled = delegate.o().f(virtualId) as b1_2?
                if (scrolled != null) {
                    val node = scrolled.a
                    if (node != null) {
                        val layoutNode = node.c
                        if (layoutNode != null) {
                            // Each present axis provider is passed on keyed by the virtual id of
                            // the scrolled node, and only when that node has a layout node.
                            if (horizontal != null) delegate.q.i(virtualId, horizontal)
                            if (vertical != null) delegate.r.i(virtualId, vertical)
                            delegate.u(layoutNode)
                        }
                    }
                }
            }
            // Stored values are refreshed whether or not a change was reported, so the next call
            // measures movement from this call's values.
            if (horizontal != null) scope.X = (horizontal.a as () -> Any?).invoke() as Float?
            if (vertical != null) scope.Y = (vertical.a as () -> Any?).invoke() as Float?
            Unit
        }
        11 -> {
            (target as B2.k_2).e?.x() ?: (payload as d2.a_2?)!!
        }
        12 -> {
            B2.b_2((target as B2.k_2).H().k(payload as String))
        }
        13 -> {
            // A non-null target wins. Otherwise a value is built from the coordinator's X only
            // when Q0().o0 holds, and null is returned when it does not.
            val first = target as h0.d?
            if (first != null) {
                first
            } else {
                val coordinator = payload as A0.h0_2
                if (coordinator.Q0().o0) n8.k_2.g(0L, t2.f.f0(coordinator.X)) else null
            }
        }
        14 -> {
            val previous = target as P0.y_2
            val mutableState = payload as P.Y_2
            // The state is written only when b or c differ, so a value equal in both fields leaves
            // it untouched.
            if (previous.b != (mutableState.value as P0.y_2).b ||
                previous.c != (mutableState.value as P0.y_2).c) {
                mutableState.value = previous
            }
            Unit
        }
        15 -> {
            // Rebuilds the cached text through every registered transform; falls back to the payload text.
            val state = target as V0_2?
            var text: J0.f? = null
            if (state != null) {
                val transforms = state.d_2
                // With no transforms, the cached c is reused. Otherwise the text is rebuilt from
                // a, with every transform applied in list order to one shared scope.
                text = if (transforms.isEmpty()) {
                    state.c
                } else {
                    val builder = J0.c_2()
                    builder.b(state.a)
                    val scope = F.u0_2(builder)
                    for (i in 0 until transforms.size) {
                        (transforms[i] as (Any?) -> Any?).invoke(scope)
                    }
                    builder.f()
                }
                state.c = text
            }
            // The payload text is returned when the state is null or when the cached c was null.
            text ?: payload as J0.f?
        }
        16 -> {
            val state = target as F.j0_2
            state.u.invoke(P0.l_2((payload as P0.m_2).e))
            // Returns true after the call, whatever u produced.
            true
        }
        17 -> {
            val state = target as F.j0_2
            // When b() is false the payload's b() runs. Otherwise the controller's b() runs, or
            // nothing happens if there is no controller; true is returned either way.
            if (!state.b()) {
                (payload as g0.n_2).b()
            } else {
                val controller = state.c
                if (controller != null) (controller as B0.z0_2).b()
            }
            true
        }
        18 -> {
            val manager = target as J.Z_2
            val size = ((payload as P.Y_2).value as V0.j_2).a
            val selection = manager.e()
            // 9205357640488583168L is the packed (NaN, NaN) offset, i.e. unspecified.
            val position = if (selection != null) {
                val handle = manager.c()
                // A null handle maps to -1. Mapped value 1 positions on selection.a and 2 on
                // selection.b, while 3 throws.
                val mapped = if (handle == null) -1 else J.a0_2.`$SwitchMap$F$Y_2`[handle.ordinal]
                when (mapped) {
                    -1 -> 9205357640488583168L
                    1 -> J.b0_2.r(manager, size, selection.a)
                    2 -> J.b0_2.r(manager, size, selection.b)
                    3 -> throw IllegalStateException("SelectionContainer does not support cursor")
                    else -> throw B7.K_2(12)
                }
            } else {
                9205357640488583168L
            }
            h0.c_2(position)
        }
        19 -> {
            // Centers on the dragged line, clamped to the line's horizontal extent; stays unspecified
            // (packed NaN offset) when the position is too far from the line for the given width.
            val manager = target as J.n0_2
            val size = ((payload as P.Y_2).value as V0.j_2).a
            val dragPosition = manager.g()
            var center = 9205357640488583168L
            if (dragPosition != null) {
                val position = dragPosition.a
                val text = manager.d_2?.let { it.a.a }
                if (text != null && text.e.length != 0) {
                    val handle = manager.o.value as F.Y_2?
                    val mapped = if (handle == null) -1 else J.q0_2.`$SwitchMap$F$Y_2`[handle.ordinal]
                    if (mapped != -1) {
                        val rawOffset = when (mapped) {
                            // The raw offset is packed in j().b. Mapped values 1 and 2 take the
                            // high 32 bits and 3 takes the low 32 bits, so b = (5 shl 32) or 9
                            // gives 5 or 9.
                            1, 2 -> (manager.j().b shr 32).toInt()
                            3 -> (manager.j().b and 0xffffffffL).toInt()
                            else -> throw B7.K_2(12)
                        }
                        val layoutResult = manager.d_2?.d()
                        if (layoutResult != null) {
                            val transformed = manager.d_2?.let { it.a.a }
                            if (transformed != null) {
                                // The offset is mapped through manager.b, then clamped to the text
                                // length so line lookup stays in range.
                                val offset = manager.b.b(rawOffset).coerceIn(0, transformed.e.length)
                                val x = h0.c_2.d(layoutResult.d(position))
                                val result = layoutResult.a
                                val line = result.f(offset)
                                val paragraph = result.b
                                val lineLeft = result.g(line)
                                val lineRight = result.h(line)
                                // min and max let the clamp work whichever way g and h are ordered
                                // for the line.
                                val centerX = x.coerceIn(min(lineLeft, lineRight), max(lineLeft, lineRight))
                                // A zero size skips the distance check. Otherwise the width is the
                                // high 32 bits of size: with width 100, x 180 and a line right
                                // edge at 120, the gap is 60, which is more than 50, so the center
                                // stays unspecified.
                                if (size == 0L || !(abs(x - centerX) > (size shr 32).toInt() / 2)) {
                                    val top = paragraph.d(line)
                                    // The vertical center is halfway between d and b of the line;
                                    // for example, 20 and 60 give 40.
                                    center = m9.e_2.b(centerX, (paragraph.b(line) - top) / 2 + top)
                                }
                            }
                        }
                    }
                }
            }
            h0.c_2(center)
        }
        20 -> {
            // Launches only when the state accepts PartiallyExpanded.
            val sheetState = target as S0_2
            // The returned true does not depend on whether a launch happened.
            if ((sheetState.b.d_2 as (Any?) -> Any?).invoke(T0_2.PartiallyExpanded) as Boolean) {
                @Suppress("UNCHECKED_CAST")
                (payload as CoroutineScope).launch(block = L.h0_2(sheetState, null) as suspend CoroutineScope.() -> Unit)
            }
            true
        }
        21 -> {
            val pagerState = target as t2.p_2
            val state = pagerState.n as M.t_2
            val value = pagerState.e().d(payload)
            // A NaN from d skips the update. Otherwise j takes the value, k is reset to 0 and r is
            // cleared, and q(payload) runs in both cases.
            if (!value.isNaN()) {
                val j = state.a
                (j.j as P.b0_2).i(value)
                (j.k as P.b0_2).i(0f)
                pagerState.r(null)
            }
            pagerState.q(payload)
            Unit
        }
        22 -> {
            (target as N7.B_2).a.let { it.a.e.z(payload as v7.Q_2, it.b) }
        }
        23 -> {
            // Walks the occupied slots of the set's metadata, eight slots per group;
            // a byte below 0x80 marks an occupied slot.
            val reader = payload as P.u_2
            val set = target as p.E_2
            val elements = set.b
            val metadata = set.a
            // With fewer than two metadata entries, lastIndex is negative and nothing is read.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    // Groups that fail this mask test are skipped without reading any slot byte.
                    if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                        // For i below lastIndex, i - lastIndex is negative, so its inverse is
                        // non-negative and shifts to 0, giving 8. At i == lastIndex the inverse is
                        // -1, which shifts to 1 and gives 7.
                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            // Element index is group times 8 plus slot; group 2, slot 3 reads
                            // elements[19]. Shifting by 8 brings the next slot's byte into the low
                            // bits.
                            if ((slot and 0xffL) < 128L) reader.w(elements[(i shl 3) + j])
                            slot = slot shr 8
                        }
                        // A group shorter than 8 can only be the last one, so the walk stops after
                        // it.
                        if (count != 8) break
                    }
                    if (i == lastIndex) break
                    i++
                }
            }
            Unit
        }
        24 -> {
            val source = target as P7.j_2
            (source.n0.a.e.r0(source.x0, payload as v7.t_2) as Iterable<*>).toList()
        }
        25 -> {
            // The refiner returns the type unchanged.
            target as S7.f
            val type = ((payload as R7.x_2).X as () -> Any?).invoke() as U7.c_2
            type as R7.v_2
        }
        26 -> {
            // A null lazy value yields an empty list, and each supertype is refined with the same
            // payload refiner.
            val supertypes = ((target as S7.i).e as Lazy<*>).value as List<*>? ?: emptyList<Any?>()
            val refiner = payload as S7.f
            supertypes.map { (it as R7.Y_2).z0(refiner) }
        }
        27 -> {
            val declaringClass = target as V6.E_2
            val container = declaringClass.h0
            val name = payload as String
            val signature = declaringClass.i0
            // Constructors, named <init>, are taken from h() in full. Any other name is looked up
            // through p with the converted name.
            val members: Iterable<*> = if (name == "<init>") {
                (container.h() as Iterable<*>).toList()
            } else {
                container.p(A7.f.e(name)) as Iterable<*>
            }
            val matching = members.filter { V6.u0_2.c(it as b7.t_2).e() == signature }
            // Exactly one member must match the signature. Zero or several matches throw with
            // every candidate listed one per line, or with " no members found" when the lookup was
            // empty.
            if (matching.size != 1) {
                @Suppress("UNCHECKED_CAST")
                val candidates = members.joinToString("\n", transform = V6.b_2.h0 as (Any?) -> CharSequence)
                throw L6.a_2(
                    com.google.android.gms.internal.measurement.w0_2.t(
                        "Function '", name, "' (JVM signature: ", signature, ") not resolved in "
                    ).append(container).append(':')
                        .append(if (candidates.isEmpty()) " no members found" else "\n" + candidates)
                        .toString(), 1
                )
            }
            matching.single() as b7.t_2
        }
        28 -> {
            // Builds one projection per type argument; star arguments stay star projections.
            val descriptor = target as V6.l0_2
            val typeArguments = descriptor.e.s() as List<*>
            if (typeArguments.isEmpty()) {
                emptyList<Any?>()
            } else {
                @Suppress("UNCHECKED_CAST")
                val parameterizedTypeArguments =
                    lazy(LazyThreadSafetyMode.PUBLICATION, V6.k0_2(descriptor, 0) as () -> Any?)
                val computeJavaType = payload as (() -> Any?)?
                typeArguments.mapIndexed { index, element ->
                    val argument = element as R7.N_2
                    if (argument.c()) {
                        KTypeProjection.STAR
                    } else {
                        val type = V6.l0_2(
                            argument.b(),
                            if (computeJavaType == null) null else B2.h_2(descriptor, index, parameterizedTypeArguments)
                        )
                        // Variance codes 0, 1 and 2 map to INVARIANT, IN and OUT; any other code
                        // throws.
                        when (s.j_2.e(argument.a())) {
                            0 -> KTypeProjection(KVariance.INVARIANT, type)
                            1 -> KTypeProjection(KVariance.IN, type)
                            2 -> KTypeProjection(KVariance.OUT, type)
                            else -> throw B7.K_2(12)
                        }
                    }
                }
            }
        }
        else -> {
            val annotationClass = target as Class<*>
            val values = payload as Map<*, *>
            val builder = StringBuilder()
            builder.append('@')
            builder.append(annotationClass.canonicalName)
            @Suppress("UNCHECKED_CAST")
            values.entries.joinTo(builder, ", ", "(", ")", transform = W6.c_2.e as (Map.Entry<*, *>) -> CharSequence)
            builder.toString()
        }
    }
}
