/*
 * Unchecked exception type with no fields or message of its own.
 */
package app.wallet;

public final class ApiException extends RuntimeException {
}
