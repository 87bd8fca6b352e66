package app.values;

import sync.Mode;

public abstract class TaskDefaults {
    public static final Object defaultValue;
    static{
        // Built once when the class loads; every reader shares this single instance.
        defaultValue = lazy.LazyFactory.create(Mode.NONE, Flags.INSTANCE);
    }
}
