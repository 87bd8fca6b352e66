package app.registry;

import java.util.ArrayList;

public abstract class Registry {
    public static final DefaultRegistry instance = new DefaultRegistry();
    /**
     * Volatile so a replaced array is seen by all threads; starts empty, never null.
     */
    public static volatile RegistryEntry[] entries;

    static {
        new ArrayList<>();
        entries = new RegistryEntry[0];
    }
}
