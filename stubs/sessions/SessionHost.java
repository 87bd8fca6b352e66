// Stands in for the holder of the session observer of the merged runnable's kind 10 (its library is not
// identified).
package sessions;

public final class SessionHost {
    public final SessionObserver observer = new SessionObserver();
}
