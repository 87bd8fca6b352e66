/*
 * Wraps a value supplier and maps its result by kind: kind 0 returns it unchanged, kind 1 unwraps
 * lazy scope adapters, kinds 2 and 3 call it and return true, and any other kind maps a number to
 * 1f or 0.3f.
 */
package app.explorer

import kotlin.reflect.jvm.internal.impl.resolve.scopes.LazyScopeAdapter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.jvm.internal.Lambda

class ValueMapper(
    val source: () -> Any?,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> source()
        1 -> {
            // References are resolved, any other value is passed through
            when (val n = source() as MemberScope?) {
                is LazyScopeAdapter -> n.actualScope
                else -> n
            }
        }
        2 -> {
            source()
            true
        }
        3 -> {
            source()
            true
        }
        else -> {
            // For example 1.5 gives 1f while 0.99 gives 0.3f; a result that is not a Number
            // throws.
            val v = (source() as Number).toFloat()
            if (v >= 1f) 1f else 0.3f
        }
    }
}
