package app.core2

import androidx.compose.animation.core.Animatable

/**
 * Pushes each new animation value into [target] and notifies [owner].
 */
class ProgressUpdater(val target: l0.b_2, val owner: FocusView, val mode: Int) : (Any?) -> Unit {
    /**
     * The value must be an s.d whose d() is a Number. target is updated before onChange runs, so
     * the owner reads the new value.
     */
    override fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                target.f(((it as Animatable<*, *>).value as Number).toFloat())
                owner.onChange.invoke()
            }
            else -> {
                target.f(((it as Animatable<*, *>).value as Number).toFloat())
                owner.onChange.invoke()
            }
        }
    }
}
