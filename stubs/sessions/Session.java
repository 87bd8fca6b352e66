// Stands in for the session type the merged runnable's kind 10 adds to an observer (its library is not
// identified).
package sessions;

public class Session {
}
