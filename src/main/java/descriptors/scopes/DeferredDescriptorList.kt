package descriptors.scopes

import kotlin.reflect.jvm.internal.impl.resolve.DescriptorFactory
import kotlin.jvm.internal.Lambda

/** Lazily builds synthetic members for the containing class of [owner];
 *  [kind] 0 yields the two synthetic functions, anything else the optional member. */
class DeferredDescriptorList(
    @JvmField val owner: StaticMemberScope,
    @JvmField val kind: Int,
) : Lambda<List<Any>>(0), () -> List<Any> {
    /**
     * Each call builds the members again; nothing is cached in this object.
     */
    override fun invoke(): List<Any> = when (kind) {
        0 -> {
            val containingClass = owner.containingClass
            listOf(
                DescriptorFactory.createEnumValueOfMethod(containingClass),
                DescriptorFactory.createEnumValuesMethod(containingClass),
            )
        }
        else -> listOfNotNull(DescriptorFactory.createEnumEntriesProperty(owner.containingClass))
    }
}
