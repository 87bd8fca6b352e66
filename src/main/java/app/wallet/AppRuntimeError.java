/*
 * Unchecked exception type that adds no fields, constructors or message of its own.
 */
package app.wallet;

public final class AppRuntimeError extends RuntimeException {
}
