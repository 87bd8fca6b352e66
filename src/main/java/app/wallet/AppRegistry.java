/*
 * Process-wide singleton that exposes one mutable raw ArrayList to every caller.
 */
package app.wallet;

import java.util.ArrayList;

public final class AppRegistry {
    public static final AppRegistry INSTANCE = new AppRegistry();
    public final ArrayList items = new ArrayList<>();
}
