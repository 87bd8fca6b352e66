package descriptors.scopes

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name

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
        1 -> p1 as CallableMemberDescriptor
        2 -> p1 as SimpleFunctionDescriptor
        else -> p1 as PropertyDescriptor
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
