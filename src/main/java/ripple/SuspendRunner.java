package ripple;

import kotlin.coroutines.Continuation;

/**
 * The owner of the suspend function that
 * RippleResumeContinuation resumes; run re-enters that function with the continuation and returns
 * its result or COROUTINE_SUSPENDED.
 */
public interface SuspendRunner {
    /**
     * Returns COROUTINE_SUSPENDED when it suspends; the continuation later gets the result.
     */
    Object run(Continuation<?> continuation);
}
