/*
 * Runnable that turns a failed swap into UI state. It always clears the session hint and the busy
 * flag, then takes the first matching path: a wallet change, a refused status, a recoverable
 * status, or a final failure that sets an error message and a failed result.
 */
package app.wallet;

import androidx.compose.runtime.MutableState;

public final class SwapErrorTask implements Runnable {
    public final Session appState;
    public final Throwable error;
    public final PayStatus status;
    public final SwapQuoteHandles quoteHandles;
    public final int requoteCount;
    public final MutableState busyState;
    public final MutableState reviewState;
    public final MutableState reviewMessageState;
    public final MutableState errorMessageState;
    public final MutableState resultState;

    public SwapErrorTask(Session appState, Throwable error, PayStatus status, SwapQuoteHandles quoteHandles, int i, MutableState busyState, MutableState reviewState, MutableState reviewMessageState, MutableState errorMessageState, MutableState resultState) {
        this.appState = appState;
        this.error = error;
        this.status = status;
        this.quoteHandles = quoteHandles;
        this.requoteCount = i;
        this.busyState = busyState;
        this.reviewState = reviewState;
        this.reviewMessageState = reviewMessageState;
        this.errorMessageState = errorMessageState;
        this.resultState = resultState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean z = this.status.refused;
        this.appState.setHint("");
        this.busyState.setValue(Boolean.FALSE);
        Throwable th = this.error;
        boolean z2 = th instanceof WalletChangedException;
        String str = "";
        MutableState mutableState = this.reviewMessageState;
        MutableState mutableState2 = this.reviewState;
        // A wallet change closes the review with fixed text and skips the status fields entirely.
        if (z2) {
            mutableState2.setValue(Boolean.FALSE);
            mutableState.setValue("The wallet on screen changed. Reopen the wallet and review again.");
            return;
        }
        String msg = this.status.message;
        if (z) {
            mutableState2.setValue(Boolean.FALSE);
            // A null status message becomes the empty string, so the review message never holds
            // null.
            if (msg == null) {
                msg = "";
            }
            mutableState.setValue(msg);
            androidx.compose.runtime.MutableIntState requote = this.quoteHandles.getRevision();
            int current = requote.getIntValue();
            // The revision goes up only if it still equals requoteCount. Example: with
            // requoteCount 3 and revision 3 it becomes 4. If the revision is already 4 it stays 4,
            // so a second error for the same captured count adds nothing.
            requote.setIntValue((z && current == this.requoteCount) ? current + 1 : current);
            return;
        }
        // A recoverable status keeps the review open and only replaces its message.
        if (this.status.recoverable) {
            if (msg != null) {
                str = msg;
            }
            mutableState.setValue(str);
            return;
        }
        mutableState2.setValue(Boolean.FALSE);
        String message = th.getMessage();
        kotlin.text.Regex pattern = LamportsErrorParser.INSUFFICIENT_LAMPORTS_PATTERN;

        // A null or blank message ends as unknown error. A message that does not match the
        // pattern, or whose groups do not parse as long, is shown unchanged.
        if (message != null) {
            if (kotlin.text.StringsKt.isBlank(message)) {
                message = null;
            }
            if (message != null) {
                kotlin.text.MatchResult match = pattern.find(message, 0);
                if (match != null) {
                    Long l = kotlin.text.StringsKt.toLongOrNull((String) match.getGroupValues().get(1));
                    if (l != null) {
                        long longValue = l.longValue();
                        Long l2 = kotlin.text.StringsKt.toLongOrNull((String) match.getGroupValues().get(2));
                        if (l2 != null) {
                            // The shortfall is group 2 minus group 1, clamped at zero, then
                            // divided by one billion lamports per SOL. Example: 1500000 and
                            // 2039280 give 539280, about 0.00053928 SOL before formatting.
                            long longValue2 = l2.longValue() - longValue;
                            if (longValue2 < 0) {
                                longValue2 = 0;
                            }
                            message = "Not enough SOL for account rent and fees: the swap needs about " + WalletUtils2.INSTANCE.formatCoinAmount(longValue2 / 1000000000.0d) + " SOL more. Top up SOL and try again. Nothing was sent.";
                        }
                    }
                }
            } else {
                message = "unknown error";
            }
        } else {
            message = "unknown error";
        }
        this.errorMessageState.setValue(message);
        this.resultState.setValue("failed");
    }
}
