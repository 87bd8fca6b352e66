/*
 * Immutable record of one locally run step: its id, whether it succeeded, and whether it is
 * essential, with value equality over all three fields.
 */
package app.swap;

public final class LocalStep {
    public final String id;
    public final boolean ok;
    public final boolean essential;

    public LocalStep(String id, boolean ok, boolean essential) {
        this.id = id;
        this.ok = ok;
        this.essential = essential;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LocalStep) {
                LocalStep localStep = (LocalStep) obj;
                if (this.id.equals(localStep.id) && this.ok == localStep.ok && this.essential == localStep.essential) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Standard 31-multiplier hash over id, ok and essential in that order; id must be non-null
        // or this throws.
        return Boolean.hashCode(this.essential) + ((this.id.hashCode() * 31) + Boolean.hashCode(this.ok)) * 31;
    }

    public String toString() {
        return "LocalStep(id=" + this.id + ", ok=" + this.ok + ", essential=" + this.essential + ")";
    }
}
