package app.swap;

import java.util.ArrayList;

public final class Instruction {
    public final String programId;
    /** Referenced accounts, in the order the instruction lists them. */
    public final ArrayList accounts;
    public final byte[] data;

    /**
     * Holds the given account list and data array as passed, without copying, so later changes to
     * them show through.
     */
    public Instruction(String programId, ArrayList accounts, byte[] data) {
        this.programId = programId;
        this.accounts = accounts;
        this.data = data;
    }
}
