package app.descriptor;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/**
 * Anything that exposes a KotlinType through getType.
 */
public interface TypedValue {
    KotlinType getType();
}
