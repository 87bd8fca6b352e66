// Stands in for the session list of the merged runnable's kind 10 (its library is not identified).
package sessions;

import java.util.ArrayList;

public final class SessionList extends ArrayList<Session> {
}
