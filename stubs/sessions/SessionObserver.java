// Stands in for the session observer of the merged runnable's kind 10 (its library is not identified):
// its list is created on the first session added.
package sessions;

public final class SessionObserver {
    public SessionList sessions;
}
