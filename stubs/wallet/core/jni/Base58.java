// Stands in for Trust Wallet Core's wallet.core.jni.Base58 (its native library can't be had): Bitcoin
// Base58 and Base58Check (double SHA-256 checksum by web3j crypto's Hash), used by the address code.
package wallet.core.jni;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.Arrays;
import org.web3j.crypto.Hash;

public class Base58 {
    private static final String ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
    private static final BigInteger BASE = BigInteger.valueOf(58);

    static String encodeNoCheck(byte[] data) {
        StringBuilder sb = new StringBuilder();
        BigInteger n = new BigInteger(1, data);
        while (n.signum() > 0) {
            BigInteger[] qr = n.divideAndRemainder(BASE);
            sb.append(ALPHABET.charAt(qr[1].intValue()));
            n = qr[0];
        }
        for (int i = 0; i < data.length && data[i] == 0; i++) sb.append('1');
        return sb.reverse().toString();
    }

    /** Null when [text] is not Base58. */
    static byte[] decodeNoCheck(String text) {
        BigInteger n = BigInteger.ZERO;
        int zeros = 0;
        for (int i = 0; i < text.length(); i++) {
            int digit = ALPHABET.indexOf(text.charAt(i));
            if (digit < 0) return null;
            if (n.signum() == 0 && digit == 0) zeros++;
            n = n.multiply(BASE).add(BigInteger.valueOf(digit));
        }
        byte[] body = n.signum() == 0 ? new byte[0] : n.toByteArray();
        if (body.length > 0 && body[0] == 0) body = Arrays.copyOfRange(body, 1, body.length);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[zeros], 0, zeros);
        out.write(body, 0, body.length);
        return out.toByteArray();
    }

    public static String encode(byte[] data) {
        byte[] check = Hash.sha256(Hash.sha256(data));
        byte[] all = Arrays.copyOf(data, data.length + 4);
        System.arraycopy(check, 0, all, data.length, 4);
        return encodeNoCheck(all);
    }

    /** The payload of a Base58Check string, or null when it is not one. */
    public static byte[] decode(String text) {
        byte[] all = decodeNoCheck(text);
        if (all == null || all.length < 4) return null;
        byte[] data = Arrays.copyOf(all, all.length - 4);
        byte[] check = Hash.sha256(Hash.sha256(data));
        return Arrays.equals(Arrays.copyOf(check, 4), Arrays.copyOfRange(all, all.length - 4, all.length)) ? data : null;
    }
}
