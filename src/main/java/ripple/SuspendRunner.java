package ripple;

import kotlin.coroutines.Continuation;

/**
 * Written for round 3 (no file defined it): the owner of the suspend function that
 * RippleResumeContinuation resumes; run re-enters that function with the continuation and returns
 * its result or COROUTINE_SUSPENDED.
 */
public interface SuspendRunner {
    Object run(Continuation<?> continuation);
}
