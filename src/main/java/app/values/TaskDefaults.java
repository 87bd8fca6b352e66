/*
 * One shared Kotlin lazy value over Flags.INSTANCE; NONE mode means its initialization is not
 * synchronized.
 */
package app.values;

import kotlin.LazyThreadSafetyMode;

public abstract class TaskDefaults {
    public static final Object defaultValue;
    static{
        defaultValue = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, Flags.INSTANCE);
    }
}
