/*
 * A two-argument suspend lambda whose body passes owner, target and itself as continuation to
 * SessionStarter.start, then reports suspension. invoke runs a fresh copy made by create, and
 * label records that copy's progress for a later resume.
 */
package app.runtime

import coroutines.SuspendLambdaBase

import errors.InvalidStateException

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlinx.coroutines.CoroutineScope

import results.ResultSupport

import session.SessionStarter

class SuspendStarter(
    @JvmField val owner: DelegatingHolder,
    @JvmField val target: Step,
    completion: Continuation<Any?>?
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        SuspendStarter(owner, target, completion as Continuation<Any?>)

    override fun invoke(scope: Any?, completion: Any?): Any? {
        (create(scope as CoroutineScope, completion as Continuation<*>) as SuspendStarter)
            .invokeSuspend(Unit)
        return COROUTINE_SUSPENDED
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        return when (this.label) {
            0 -> {
                ResultSupport.throwOnFailure(result)
                // Set before start so that a resume arriving while start is still running already
                // finds label 1.
                this.label = 1
                SessionStarter.start(owner, target, this)
                suspended
            }
            // A resume rethrows a failed result and otherwise throws InvalidStateException, so
            // this body never completes normally.
            1 -> {
                ResultSupport.throwOnFailure(result)
                throw InvalidStateException(11)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
