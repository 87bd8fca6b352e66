// Stands in for Trust Wallet Core's TON wallet address code (wallet.core.jni.TONWallet /
// TONAddressConverter; its native library can't be had). The address is Wallet Core's: the v4r2
// wallet's StateInit hash in workchain 0, user-friendly, URL-safe, non-bounceable. Cell hashes are
// SHA-256 (web3j crypto's Hash); the v4r2 code cell's hash and depth were read from ton4j's
// WalletCodes.V4R2 (org.ton.ton4j:smartcontract), whose jar is too heavy to take on for two numbers.
package wallet.core.jni;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Base64;
import org.web3j.crypto.Hash;
import org.web3j.utils.Numeric;

public class TONWallet {
    private static final byte[] V4R2_CODE_HASH =
        Numeric.hexStringToByteArray("feb5ff6820e2ff0d9483e7e0d62c817d846789fb4ae580c878866d959dabd5c0");
    private static final int V4R2_CODE_DEPTH = 7;
    private static final int DEFAULT_WALLET_ID = 698983191;

    /** The non-bounceable mainnet address of the v4r2 wallet of an ed25519 public key. */
    static String address(byte[] publicKey) {
        // data cell: seqno:uint32 = 0, wallet_id:int32, public_key:bits256, plugins:(HashmapE) = 0 -> 321 bits
        ByteBuffer data = ByteBuffer.allocate(2 + 41);
        data.put((byte) 0).put((byte) 81).putInt(0).putInt(DEFAULT_WALLET_ID).put(publicKey).put((byte) 0x40);
        byte[] dataHash = Hash.sha256(data.array());
        // StateInit: split_depth 0, special 0, code 1, data 1, library 0 (5 bits); refs code, data
        ByteBuffer init = ByteBuffer.allocate(3 + 4 + 64);
        init.put((byte) 2).put((byte) 1).put((byte) 0x34).putShort((short) V4R2_CODE_DEPTH).putShort((short) 0)
            .put(V4R2_CODE_HASH).put(dataHash);
        byte[] account = Hash.sha256(init.array());
        byte[] raw = new byte[36];
        raw[0] = 0x51; // non-bounceable, mainnet
        raw[1] = 0;    // workchain 0
        System.arraycopy(account, 0, raw, 2, 32);
        int crc = crc16(raw, 34);
        raw[34] = (byte) (crc >>> 8);
        raw[35] = (byte) crc;
        return Base64.getUrlEncoder().encodeToString(raw);
    }

    /** Raw "wc:hex" or 48-character user-friendly (URL-safe or standard base64) in workchain 0 or -1. */
    static boolean isValidAddress(String address) {
        if (address.length() != 48) {
            String[] parts = address.split(":", -1);
            if (parts.length != 2 || !(parts[0].equals("0") || parts[0].equals("-1"))) return false;
            return parts[1].matches("[0-9a-fA-F]{64}");
        }
        byte[] raw;
        try {
            boolean url = address.contains("-") || address.contains("_");
            raw = (url ? Base64.getUrlDecoder() : Base64.getDecoder()).decode(address);
        } catch (IllegalArgumentException e) {
            return false;
        }
        if (raw.length != 36) return false;
        int tag = raw[0] & 0x7f;
        if (tag != 0x11 && tag != 0x51) return false;
        if (raw[1] != 0 && raw[1] != (byte) 0xff) return false;
        int crc = crc16(raw, 34);
        return (raw[34] & 0xff) == (crc >>> 8) && (raw[35] & 0xff) == (crc & 0xff);
    }

    /** CRC-16/XMODEM of the first [length] bytes. */
    private static int crc16(byte[] bytes, int length) {
        int crc = 0;
        for (byte b : Arrays.copyOf(bytes, length)) {
            crc ^= (b & 0xff) << 8;
            for (int i = 0; i < 8; i++) crc = (crc & 0x8000) != 0 ? ((crc << 1) ^ 0x1021) & 0xffff : (crc << 1) & 0xffff;
        }
        return crc;
    }
}
