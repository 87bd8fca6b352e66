package descriptors.scopes

import descriptors.CallableMember
import descriptors.VariableMember
import kotlin.jvm.internal.Lambda
import members.SimpleFunction
import names.Name

/** Shared function instances: an always-true name filter and identity selectors used
 *  when picking the most specific member of each overridable group. [kind] picks the behaviour. */
class OverridableGroupFilter(arity: Int, @JvmField val kind: Int) :
    Lambda<Any>(arity), (Any?) -> Any {

    /**
     * Each kind casts its argument, so a value of the wrong type throws ClassCastException; kind 0
     * only checks that the argument is a Name and answers true.
     */
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            p1 as Name
            true
        }
        1 -> p1 as CallableMember
        2 -> p1 as SimpleFunction
        else -> p1 as VariableMember
    }

    /**
     * All four instances take one argument; the selectors return their input unchanged after the
     * cast.
     */
    companion object {
        @JvmField
        val ALWAYS_TRUE = OverridableGroupFilter(1, 0)

        @JvmField
        val SELECT_FUNCTIONS = OverridableGroupFilter(1, 1)

        @JvmField
        val SELECT_CLASSIFIERS = OverridableGroupFilter(1, 2)

        @JvmField
        val SELECT_TYPE_ALIASES = OverridableGroupFilter(1, 3)
    }
}
