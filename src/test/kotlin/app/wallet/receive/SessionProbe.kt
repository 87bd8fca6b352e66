package app.wallet.receive

import androidx.compose.runtime.Composer
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.ui.ImageComposeScene
import app.wallet.Session

/**
 * Finds the app's Session in the scene's composition (StartScreen remembers it), so the launcher
 * and tests can make the app's own navigation calls where no screen offers them yet.
 */
object SessionProbe {
    fun session(scene: ImageComposeScene): Session {
        // Private fields are read by reflection, so these names must match the Compose scene's own
        // fields.
        val inner = field(scene, "scene")
        val composition = field(inner, "composition")
        // The composer is internal, so its getter carries Kotlin's mangled "$runtime" name on the
        // JVM.
        val composer = composition.javaClass.getMethod("getComposer\$runtime").invoke(composition) as Composer
        return find(composer.compositionData) ?: error("no Session in the composition")
    }

    private fun field(owner: Any, name: String): Any {
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            // Superclasses are searched as well, because the field may be declared on a parent
            // class.
            type.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(owner) }
            type = type.superclass
        }
        error("no field $name on ${owner.javaClass}")
    }

    private fun find(data: CompositionData): Session? {
        for (group in data.compositionGroups) {
            // Depth-first; the first Session found in group order is returned.
            group.data.firstOrNull { it is Session }?.let { return it as Session }
            find(group)?.let { return it }
        }
        return null
    }
}
