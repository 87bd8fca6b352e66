/*
 * Exposes Timber's Forest as instance and starts entries as an empty volatile Tree array.
 */
package app.registry;

import java.util.ArrayList;

public abstract class Registry {
    public static final timber.log.Timber.Forest instance = timber.log.Timber.Forest;
    public static volatile timber.log.Timber.Tree[] entries;

    static {
        new ArrayList<>();
        entries = new timber.log.Timber.Tree[0];
    }
}
