/*
 * Supplies a MemberScope whose lookups return null or empty collections until a subclass overrides
 * them. Function and variable names are not stored: each call queries getContributedDescriptors
 * again with the matching kind filter and a filter that accepts every name, so overriding that one
 * method is enough to fill both name sets.
 */
package descriptors.scopes

import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.utils.FunctionsKt

/** Scope that contributes nothing by default; function and variable names are
 *  collected from the contributed descriptors. */
abstract class AbstractMemberScope : MemberScope {

    /**
     * Returns null, not an empty set, so callers must cope with an absent name set.
     */
    override fun getClassifierNames(): Set<Name>? {
        return null
    }

    override fun getContributedClassifier(name: Name, location: LookupLocation): ClassifierDescriptor? {
        return null
    }

    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (Name) -> Boolean,
    ): Collection<DeclarationDescriptor> {
        // With this default, getFunctionNames and getVariableNames both yield empty sets.
        return emptyList()
    }

    override fun getContributedFunctions(
        name: Name,
        location: LookupLocation,
    ): Collection<SimpleFunctionDescriptor> {
        // Returns empty whatever the name or location, so overriding getContributedDescriptors
        // alone does not change this.
        return emptyList()
    }

    override fun getContributedVariables(
        name: Name,
        location: LookupLocation,
    ): Collection<PropertyDescriptor> {
        return emptyList()
    }

    override fun getFunctionNames(): Set<Name> {
        // A LinkedHashSet keeps first-seen order, so overloads that share a name add it only once.
        return getContributedDescriptors(DescriptorKindFilter.FUNCTIONS, FunctionsKt.alwaysTrue())
            .filterIsInstance<SimpleFunctionDescriptor>()
            .mapTo(LinkedHashSet()) { it.name }
    }

    override fun getVariableNames(): Set<Name> {
        // Only PropertyDescriptor instances are kept here, so a variable descriptor of another type
        // adds no name.
        return getContributedDescriptors(DescriptorKindFilter.VARIABLES, FunctionsKt.alwaysTrue())
            .filterIsInstance<PropertyDescriptor>()
            .mapTo(LinkedHashSet()) { it.name }
    }
}
