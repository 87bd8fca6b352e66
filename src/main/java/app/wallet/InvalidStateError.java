/*
 * IllegalStateException that carries an int code and a nullable boxed id along with its message.
 */
package app.wallet;

public final class InvalidStateError extends IllegalStateException {
    public final int code;
    public final Long id;

    public InvalidStateError(int code, String message, Long id) {
        super(message);
        this.code = code;
        this.id = id;
    }
}
