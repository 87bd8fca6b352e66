// Stands in for Trust Wallet Core's wallet.core.jni.Bech32 / SegwitAddress (its native library can't be
// had): segwit address coding after BIP173 (bech32, version 0) and BIP350 (bech32m, versions 1-16).
package wallet.core.jni;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

public class Bech32 {
    private static final String CHARSET = "qpzry9x8gf2tvdw0s3jn54khce6mua7l";
    private static final int BECH32M = 0x2bc830a3;

    private static int polymod(byte[] values) {
        int[] gen = {0x3b6a57b2, 0x26508e6d, 0x1ea119fa, 0x3d4233dd, 0x2a1462b3};
        int chk = 1;
        for (byte v : values) {
            int top = chk >>> 25;
            chk = ((chk & 0x1ffffff) << 5) ^ v;
            for (int i = 0; i < 5; i++) if (((top >>> i) & 1) != 0) chk ^= gen[i];
        }
        return chk;
    }

    private static byte[] expand(String hrp, byte[] data, int extra) {
        byte[] out = new byte[hrp.length() * 2 + 1 + data.length + extra];
        for (int i = 0; i < hrp.length(); i++) {
            out[i] = (byte) (hrp.charAt(i) >> 5);
            out[i + hrp.length() + 1] = (byte) (hrp.charAt(i) & 31);
        }
        System.arraycopy(data, 0, out, hrp.length() * 2 + 1, data.length);
        return out;
    }

    /** Regroups bits (8 to 5 with padding, or 5 to 8 strictly); null when the input doesn't fit. */
    private static byte[] convert(byte[] data, int from, int to, boolean pad) {
        int acc = 0, bits = 0, max = (1 << to) - 1;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte b : data) {
            acc = (acc << from) | (b & 0xff);
            bits += from;
            while (bits >= to) {
                bits -= to;
                out.write((acc >>> bits) & max);
            }
        }
        if (pad && bits > 0) out.write((acc << (to - bits)) & max);
        else if (!pad && (bits >= from || ((acc << (to - bits)) & max) != 0)) return null;
        return out.toByteArray();
    }

    static String encodeSegwit(String hrp, int version, byte[] program) {
        byte[] five = convert(program, 8, 5, true);
        byte[] data = new byte[five.length + 1];
        data[0] = (byte) version;
        System.arraycopy(five, 0, data, 1, five.length);
        int mod = polymod(expand(hrp, data, 6)) ^ (version == 0 ? 1 : BECH32M);
        StringBuilder sb = new StringBuilder(hrp).append('1');
        for (byte b : data) sb.append(CHARSET.charAt(b));
        for (int i = 0; i < 6; i++) sb.append(CHARSET.charAt((mod >>> (5 * (5 - i))) & 31));
        return sb.toString();
    }

    /** True when [address] is a valid segwit address of [hrp]. */
    static boolean isValidSegwit(String hrp, String address) {
        if (!address.equals(address.toLowerCase(Locale.ROOT)) && !address.equals(address.toUpperCase(Locale.ROOT))) {
            return false;
        }
        String a = address.toLowerCase(Locale.ROOT);
        int sep = a.lastIndexOf('1');
        if (a.length() > 90 || sep != hrp.length() || !a.startsWith(hrp) || a.length() - sep - 1 < 7) return false;
        byte[] data = new byte[a.length() - sep - 1];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) CHARSET.indexOf(a.charAt(sep + 1 + i));
            if (data[i] < 0) return false;
        }
        int version = data[0];
        int mod = polymod(expand(hrp, data, 0));
        if (version > 16 || mod != (version == 0 ? 1 : BECH32M)) return false;
        byte[] five = new byte[data.length - 7];
        System.arraycopy(data, 1, five, 0, five.length);
        byte[] program = convert(five, 5, 8, false);
        if (program == null || program.length < 2 || program.length > 40) return false;
        return version != 0 || program.length == 20 || program.length == 32;
    }
}
