/*
 * Static program constants: a 32-byte address with every bit set, a set of allowed program ids,
 * and a set of two token program ids that also appear in the allowed set.
 */
package app.swap;

import kotlin.collections.SetsKt;

import java.util.Set;

public abstract class KnownPrograms {
    /** All-0xFF placeholder address. */
    public static final byte[] maxAddress;

    static {
        byte[] bArr = new byte[32];
        for (int i = 0; i < 32; i++) {
            // As a signed byte, -1 is 0xFF, so each of the 32 bytes ends up all ones.
            bArr[i] = -1;
        }
        maxAddress = bArr;
    }

    /**
     * Fixed at class load and holding eleven ids; callers can only test membership against it.
     */
    public static final Set allowedPrograms = SetsKt.setOf(new String[]{"11111111111111111111111111111111", "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA", "TokenzQdBNbLqP5VEhdkAS6EPFLC1PHnBqCXEpPxuEb", "ATokenGPvbdGVxr1b2hvZbsiqW5xWH25efTNsLJA8knL", "ComputeBudget111111111111111111111111111111", "MemoSq4gqABAXKb96qnH8TysNcWxMyWCqXgDLGmfcHr", "Memo1UhkJBfCR6MNUSxgdpRsuWKmMxPRL8baEjgCi5G9S", "JUP6LkbZbjS1jKKwapdHNy74zcZ3tLUZoi5QNyVTaV4", "3i5JeuZuUxeKtVysUnwQNGerJP2bSMX9fTFfS4Nxe3Br", "FzuVV5WeLyWHDuX6SPbeLgqkvePDTzMCRKYAhDbiP3z3", "99vQwtBwYtrqqD9YSXbdum3KBdxPAVxYTaQ3cfnJSrN2"});

    public static final Set tokenPrograms = SetsKt.setOf(new String[]{"TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA", "TokenzQdBNbLqP5VEhdkAS6EPFLC1PHnBqCXEpPxuEb"});
}
