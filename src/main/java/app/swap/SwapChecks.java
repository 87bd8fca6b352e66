package app.swap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import suppliers.ConstantSupplier;

import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

/**
 * Checks the instructions of a Solana swap transaction before it is signed.
 */
public abstract class SwapChecks {

    /** System, SPL Token, Token-2022, ATA, ComputeBudget, Memo v1/v2 and Jupiter. */
    public static final Set trustedProgramIds = SetsKt.setOf(new String[]{
            "11111111111111111111111111111111",
            "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA",
            "TokenzQdBNbLqP5VEhdkAS6EPFLC1PHnBqCXEpPxuEb",
            "ATokenGPvbdGVxr1b2hvZbsiqW5xWH25efTNsLJA8knL",
            "ComputeBudget111111111111111111111111111111",
            "MemoSq4gqABAXKb96qnH8TysNcWxMyWCqXgDLGmfcHr",
            "Memo1UhkJBfCR6MNUSxgdpRsuWKmMxPRL8baEjgCi5G9S",
            "JUP6LkbZbjS1jKKwapdHNy74zcZ3tLUZoi5QNyVTaV4",
    });

    /** System, SPL Token, Token-2022, ATA, ComputeBudget, Memo v1/v2. */
    public static final Set builtinProgramIds = SetsKt.setOf(new String[]{
            "11111111111111111111111111111111",
            "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA",
            "TokenzQdBNbLqP5VEhdkAS6EPFLC1PHnBqCXEpPxuEb",
            "ATokenGPvbdGVxr1b2hvZbsiqW5xWH25efTNsLJA8knL",
            "ComputeBudget111111111111111111111111111111",
            "MemoSq4gqABAXKb96qnH8TysNcWxMyWCqXgDLGmfcHr",
            "Memo1UhkJBfCR6MNUSxgdpRsuWKmMxPRL8baEjgCi5G9S",
    });

    public static final Lazy lazyConstant15 = LazyKt.lazy(new ConstantSupplier(15));

    /** Account layouts keyed by 8-byte hex discriminator. */
    public static final Object layoutsByDiscriminator;

    public static final Set knownDiscriminators;

    public static final Lazy lazyConstant16;

    public static final Lazy lazyConstant17;

    static {
        // Four discriminators share two route layouts, each with and without the trailing flag;
        // the short layouts leave out some indexes.
        Pair[] pairs = new Pair[4];
        RouteLayout layout = new RouteLayout(2, 3, 6, CollectionsKt.listOf(9), 8, 10, 12, false);
        RouteLayout layoutWithFlag = new RouteLayout(2, 3, 6, CollectionsKt.listOf(9), 8, 10, 12, true);
        RouteLayout shortLayout = new RouteLayout(1, 2, 3, CollectionsKt.listOf(new Integer[]{4, 6}), 5, null, 8, false);
        RouteLayout shortLayoutWithFlag = new RouteLayout(1, 2, 3, CollectionsKt.listOf(new Integer[]{4, 7}), 6, 8, 10, true);
        pairs[0] = new Pair("e517cb977ae3ad2a", shortLayout);
        pairs[1] = new Pair("d033ef977b2bed5c", shortLayoutWithFlag);
        pairs[2] = new Pair("c1209b3341d69c81", layout);
        pairs[3] = new Pair("b0d169a89a7d453e", layoutWithFlag);
        layoutsByDiscriminator = MapsKt.mapOf(pairs);
        knownDiscriminators = SetsKt.setOf(new String[]{"96564774a75d0e68", "e6798f50779f6aaa"});
        lazyConstant16 = LazyKt.lazy(new ConstantSupplier(16));
        lazyConstant17 = LazyKt.lazy(new ConstantSupplier(17));
    }

    /**
     * Looks up the account key at a message index. Fails when the index
     * cannot be resolved or the key is the all-0xFF placeholder.
     */
    public static byte[] resolveAccountBytes(SignedMessage lookup, int index) {
        // An index past the end of the account keys yields null here rather than an exception, so
        // both the missing case and the placeholder case end in an IllegalStateException.
        byte[] key = (byte[]) CollectionsKt.getOrNull((ArrayList) lookup.accountKeys, index);
        if (key == null) {
            throw new IllegalStateException("swap route names an unresolved account");
        }
        // The all-0xFF key is compared byte by byte, because arrays only compare by reference with
        // equals.
        if (Arrays.equals(key, KnownPrograms.maxAddress)) {
            throw new IllegalStateException("could not verify address tables - try again");
        }
        return key;
    }

    /**
     * Unsigned little-endian integer over a slice.
     */
    public static BigInteger unsignedFromBytes(int start, int count, byte[] bytes) {
        // The slice is reversed before the BigInteger is built, since BigInteger reads big-endian,
        // and the signum of 1 keeps a set high bit from making it negative. For example, bytes
        // 0x01 0x02 read as 0x0201, which is 513.
        return new BigInteger(1,
                ArraysKt.reversedArray(ArraysKt.copyOfRange(bytes, start, count + start)));
    }

    /**
     * Requires the account at the given index to be one of the addresses
     * derived from the token program and the reviewed mint; otherwise
     * throws with the given message.
     */
    public static void requireMintAccount(SignedMessage lookup, byte[] tokenProgram, int account, String mint, String role) throws NoSuchAlgorithmException {
        // A null decode means the reviewed mint string cannot be read as a Solana address, and
        // that is reported before any account lookup.
        byte[] expectedMint = Base58.decode(mint);
        if (expectedMint == null) {
            throw new IllegalStateException("reviewed token is not a Solana mint");
        }
        byte[] accountKey = resolveAccountBytes(lookup, account);
        // Every derived address is compared with the account key, and the first match returns;
        // with no match, or an empty list, the role text becomes the error message.
        ArrayList expected = ProgramAddressDeriver.findProgramAddress(tokenProgram, expectedMint);
        if (!expected.isEmpty()) {
            for (byte[] address : (ArrayList<byte[]>) expected) {
                if (Arrays.equals(address, accountKey)) {
                    return;
                }
            }
        }
        throw new IllegalStateException(role.toString());
    }

    /**
     * How many lamports a system-program instruction moves out of the
     * paying account, or 0 when the paying account is not its source.
     * Only instructions 0, 2 and 8 are accepted, and from the paying
     * account only a transfer (2) to one of the created accounts.
     */
    public static long parseSystemTransferAmount(Instruction instruction, int paying, Set creating) {
        byte[] data = instruction.data;
        ArrayList accounts = instruction.accounts;
        // The first four bytes hold the instruction number, little-endian; anything shorter is
        // rejected before reading.
        if (data.length < 4) {
            throw new IllegalStateException("malformed system instruction");
        }
        // Reversing the bytes first lets the big-endian shift loop read them as little-endian. For
        // example, bytes 02 00 00 00 give 2.
        byte[] discriminatorBytes = ArraysKt.reversedArray(ArraysKt.copyOfRange(data, 0, 4));
        long instruction2 = 0;
        for (byte b : discriminatorBytes) {
            instruction2 = (instruction2 << 8) | (b & 0xFFL);
        }
        if (!SetsKt.setOf(new Long[]{0L, 2L, 8L }).contains(instruction2)) {
            throw new IllegalStateException(("unsupported system instruction " + instruction2).toString());
        }
        Integer source = (Integer) CollectionsKt.firstOrNull((java.util.List) accounts);
        if (source == null) {
            throw new IllegalStateException("system ix missing source");
        }
        // An instruction whose source is another account moves nothing out of the paying account,
        // so it counts as 0 without further checks.
        if (source.intValue() != paying) {
            return 0L;
        }
        // From the paying account only a transfer (2) passes; number 0 or 8 from it throws.
        if (instruction2 != 2L) {
            throw new IllegalStateException("a swap does not create or resize accounts out of this wallet");
        }
        // The destination must be the second listed account and one of the created accounts. A
        // missing second entry gives null, which fails this check.
        if (!CollectionsKt.contains((Iterable) creating, CollectionsKt.getOrNull((java.util.List) accounts, 1))) {
            throw new IllegalStateException("SOL would go to an account this swap does not create");
        }
        // The lamport amount takes bytes 4 to 11, so a transfer needs at least 12 bytes.
        if (data.length < 12) {
            throw new IllegalStateException("malformed system instruction");
        }
        byte[] bytes = ArraysKt.copyOfRange(data, 4, 12);
        long amount = 0;
        int i = 0;
        for (byte b : bytes) {
            // Byte i is shifted left by 8 times i, which reads the value little-endian. For
            // example, 00 E1 F5 05 00 00 00 00 gives 100000000.
            amount |= (b & 0xFFL) << (i * 8);
            i++;
        }
        // A set top bit makes the long negative; such an amount is rejected, not returned.
        if (amount < 0) {
            throw new IllegalStateException("malformed system instruction");
        }
        return amount;
    }

}
