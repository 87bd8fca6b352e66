/*
 * Packs a kind number and four untyped values into one two-argument function, so that one class
 * can stand for several different lambdas. invoke casts the stored values back according to kind.
 * Kinds 0 and 1 and every kind other than 2 draw WordInputGrid, InfoRow or TagChip on the Composer
 * passed as the first argument. Kind 2 marks the request approved and opens an authenticate
 * prompt, using both arguments as callbacks.
 */
package app.wallet

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import java.io.Serializable

internal class ActionLambdas private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : Function2<Any?, Any?, Unit> {

    /**
     * Always builds kind 2, the approval branch, so the stored values are typed for that branch.
     */
    constructor(
        approvedState: MutableState<Boolean>,
        context: Context,
        session: Session,
        statusState: MutableState<String?>,
    ) : this(2, approvedState, context, session, statusState)

    /**
     * The Int before kind is not stored. The casts in invoke assume that the four values match the
     * types of the branch that kind selects, and a mismatch throws.
     */
    constructor(
        first: Serializable,
        second: Any,
        third: Any,
        fourth: Any,
        ignored: Int,
        kind: Int,
    ) : this(kind, first, second, third, fourth)

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // first must be an ArrayList of words and fourth a callback taking an index and a
            // word, or the casts throw when this runs.
            0 -> (@Composable { WordInputGrid(
                first as ArrayList<String>,
                second as List<Int>,
                third as List<String>,
                fourth as (Int, String) -> Unit,
            ) } as (Composer, Int) -> Unit)(p1 as Composer, 0)
            1 -> (@Composable { InfoRow(
                first as String,
                second as String,
                third as String,
                fourth as Function0<Unit>,
            ) } as (Composer, Int) -> Unit)(p1 as Composer, 0)
            2 -> {
                val approved = first as MutableState<Boolean>
                // Approval is set before the prompt opens, and the onError path below sets it back
                // to false.
                approved.value = true
                val statusState = fourth as MutableState<String?>
                // p1 becomes the success callback and p2 the declined one. Each is wrapped with
                // the approval state and a distinct tag, 1 or 2, and both must be Function0 or the
                // casts throw.
                authenticate(
                    context = second as Context,
                    onSuccess = ApprovalAction(approved, p1 as Function0<Unit>, 1) as () -> Unit,
                    onDeclined = ApprovalAction(approved, p2 as Function0<Unit>, 2) as () -> Unit,
                    title = "Confirm swap",
                    // A failed prompt withdraws the approval and shows its message.
                    onError = { message -> approved.value = false; statusState.value = message },
                )
            }
            else -> (@Composable { TagChip(
                first as String,
                second as String,
                third as String,
                fourth as String,
            ) } as (Composer, Int) -> Unit)(p1 as Composer, 0)
        }
    }
}
