package app.descriptor;

import app.types.TypeModel;

/**
 * Anything that exposes a TypeModel through getType.
 */
public interface TypedValue {
    TypeModel getType();
}
