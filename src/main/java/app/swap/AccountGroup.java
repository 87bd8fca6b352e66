/*
 * Immutable pairing of a key with a list of members; the constructor keeps the caller's list
 * itself rather than a copy.
 */
package app.swap;

import java.util.ArrayList;
import java.util.List;

public final class AccountGroup {
    public final String key;
    public final List members;

    public AccountGroup(String key, ArrayList members) {
        this.key = key;
        this.members = members;
    }
}
