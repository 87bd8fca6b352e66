/*
 * Unchecked exception that carries an integer code for callers to inspect.
 */
package app.wallet;

public final class CodedException extends RuntimeException {
    public final int code;

    public CodedException(int code) {
        this.code = code;
    }
}
