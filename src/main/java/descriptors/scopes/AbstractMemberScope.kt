package descriptors.scopes

import descriptors.CallableMember
import descriptors.Classifier
import descriptors.VariableMember
import lookup.Location
import members.SimpleFunction
import names.Name
import predicates.NamePredicates

/** Scope that contributes nothing by default; function and variable names are
 *  collected from the contributed descriptors. */
abstract class AbstractMemberScope : MemberScope {

    /**
     * Null means the names are not listed here, which differs from an empty set.
     */
    override fun getClassifierNames(): Set<Name>? {
        return null
    }

    override fun getContributedClassifier(name: Name, location: Location): Classifier? {
        return null
    }

    /**
     * Subclasses that contribute nothing may keep these empty defaults; the name getters below
     * then return empty sets.
     */
    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (Name) -> Boolean,
    ): Collection<Any> {
        return emptyList()
    }

    override fun getContributedFunctions(
        name: Name,
        location: Location,
    ): Collection<CallableMember> {
        return emptyList()
    }

    override fun getContributedVariables(
        name: Name,
        location: Location,
    ): Collection<VariableMember> {
        return emptyList()
    }

    override fun getFunctionNames(): Set<Name> {
        // A LinkedHashSet keeps the first-seen order of the descriptors and drops duplicate names
        // from overloads.
        return getContributedDescriptors(DescriptorKindFilter.FUNCTIONS, NamePredicates.ALWAYS_TRUE)
            .filterIsInstance<SimpleFunction>()
            .mapTo(LinkedHashSet()) { it.name }
    }

    override fun getVariableNames(): Set<Name> {
        // Only SimpleFunction instances are kept here, so a variable descriptor of another type
        // adds no name.
        return getContributedDescriptors(DescriptorKindFilter.VARIABLES, NamePredicates.ALWAYS_TRUE)
            .filterIsInstance<SimpleFunction>()
            .mapTo(LinkedHashSet()) { it.name }
    }
}
