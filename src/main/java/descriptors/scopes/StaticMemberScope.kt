package descriptors.scopes

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

/**
 * The static scope of an enum class whose synthetic
 * members DeferredDescriptorList builds (the real StaticScopeForKotlinEnum keeps containingClass
 * private, so the lambda can't read it there). Members: the one the lambda reads.
 */
class StaticMemberScope(@JvmField val containingClass: ClassDescriptor)
