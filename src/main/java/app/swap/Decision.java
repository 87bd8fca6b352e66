/*
 * Immutable value describing a basis-point decision: the bps value, its kind, a cap in bps, and
 * auto and clamped flags. Equality compares all five fields, and hashCode folds the same five with
 * a multiplier of 31, so equal decisions hash alike.
 */
package app.swap;

public final class Decision {
    public final int bps;
    public final DecisionKind kind;
    public final int capBps;
    public final boolean auto;
    public final boolean clamped;

    public Decision(int bps, DecisionKind kind, int capBps, boolean auto, boolean clamped) {
        this.bps = bps;
        this.kind = kind;
        this.capBps = capBps;
        this.auto = auto;
        this.clamped = clamped;
    }

    public final boolean isAuto() {
        return this.auto;
    }

    public final int getBps() {
        return this.bps;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Decision) {
                Decision decision = (Decision) obj;
                if (this.bps == decision.bps && this.kind == decision.kind && this.capBps == decision.capBps && this.auto == decision.auto && this.clamped == decision.clamped) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Chains bps, kind, capBps and auto with multiply-by-31 steps, then adds clamped with no
        // final multiply; kind is dereferenced, so it must be non-null here.
        return Boolean.hashCode(this.clamped) + (((((this.kind.hashCode() + (Integer.hashCode(this.bps) * 31)) * 31) + Integer.hashCode(this.capBps)) * 31 + Boolean.hashCode(this.auto)) * 31);
    }

    public String toString() {
        return "Decision(bps=" + this.bps + ", kind=" + this.kind + ", capBps=" + this.capBps + ", auto=" + this.auto + ", clamped=" + this.clamped + ")";
    }
}
