/*
 * Holds a MutableState and a Session, and the order of the constructor's parameters picks the
 * behavior. Built as (state, session), it reads a list of TxRow from the state and returns a
 * LinkedHashMap from chain to summed USD value. Built as (session, state), it sets the state to
 * false and resets the session's status override to None.
 */
package app.wallet;

import androidx.compose.runtime.MutableState;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Case 0 totals each chain's transfers in USD; the other case clears the flag and the status override.
 */
public final class SumBalancesAction implements Function0 {
    public final MutableState changedDelegateTarget;
    public final int changedArgument;

    public final Session changedInstruction;
    public SumBalancesAction(Session appState, MutableState mutableState) { this.changedArgument = 1; this.changedInstruction = appState; this.changedDelegateTarget = mutableState; }
    public SumBalancesAction(MutableState mutableState, Session appState) { this.changedArgument = 0; this.changedDelegateTarget = mutableState; this.changedInstruction = appState; }
    @Override
    public final Object invoke() {
        switch (this.changedArgument) {
            case 0: {
                // The state has to hold a List of TxRow; an empty list gives an empty map.
                Iterable rows = (Iterable) ((List) this.changedDelegateTarget.getValue());
                Double zero = 0.0;
                LinkedHashMap totals = new LinkedHashMap();
                // Chains appear in the map in the order they are first seen, and a chain not seen
                // before starts from 0.0.
                for (TxRow row : (Iterable<TxRow>) rows) {
                    String chain = row.getChain();
                    Object current = totals.get(chain);
                    if (current == null && !totals.containsKey(chain)) {
                        current = zero;
                    }
                    double sum = ((Number) current).doubleValue();
                    double amt = row.getAmount();
                    String str = row.getSymbol();
                    /* a blank symbol falls back to the chain's native coin */
                    if (StringsKt.isBlank(str)) {
                        str = AssetUtils.nativeSymbol(row.getChain());
                    }
                    // Adds price times amount to the running total: with a price of 2000 and
                    // amounts 0.5 then 1.5, the chain's total goes 1000, then 4000.
                    totals.put(chain, TokenCatalog.priceInUsd(str, this.changedInstruction.getBalanceMap()) * amt + sum);
                }
                return totals;
            }
            default: {
                this.changedDelegateTarget.setValue(Boolean.FALSE);
                this.changedInstruction.overrideState.setValue(StatusOverride.None);
                return Unit.INSTANCE;
            }
        }
    }
}
