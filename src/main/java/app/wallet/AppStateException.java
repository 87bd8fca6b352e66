/*
 * Unchecked IllegalStateException subtype whose three constructors hand a message, a cause, or
 * both straight to the superclass.
 */
package app.wallet;

public final class AppStateException extends IllegalStateException {
    public static final int ERROR_CODE = 0;

    public AppStateException(String str) {
        super(str);
    }

    public AppStateException(String str, Throwable th) {
        super(str, th);
    }

    public AppStateException(Throwable th) {
        super(th);
    }
}
