// Stands in for Trust Wallet Core's wallet.core.jni.HDWallet (its native library can't be had): BIP39
// phrase and seed by web3j crypto's MnemonicUtils (its English word list), BIP32 secp256k1 keys by
// web3j's Bip32ECKeyPair, SLIP-0010 ed25519 keys by HMAC-SHA512 (web3j Hash, on BouncyCastle).
package wallet.core.jni;

import java.security.InvalidParameterException;
import java.security.SecureRandom;
import java.util.Arrays;
import org.web3j.crypto.Bip32ECKeyPair;
import org.web3j.crypto.Hash;
import org.web3j.crypto.MnemonicUtils;
import org.web3j.utils.Numeric;

public class HDWallet {
    private final String mnemonic;
    private final byte[] seed;

    /** A new wallet from [strength] bits of fresh entropy (128 gives 12 words). */
    public HDWallet(int strength, String passphrase) {
        if (strength < 128 || strength > 256 || strength % 32 != 0) {
            throw new InvalidParameterException("Invalid strength");
        }
        byte[] entropy = new byte[strength / 8];
        new SecureRandom().nextBytes(entropy);
        this.mnemonic = MnemonicUtils.generateMnemonic(entropy);
        this.seed = MnemonicUtils.generateSeed(mnemonic, passphrase);
    }

    /** Restores a wallet from a BIP39 phrase; an invalid phrase is refused as Wallet Core does. */
    public HDWallet(String mnemonic, String passphrase) {
        if (!Mnemonic.isValid(mnemonic)) {
            throw new InvalidParameterException("Invalid mnemonic");
        }
        this.mnemonic = mnemonic;
        this.seed = MnemonicUtils.generateSeed(mnemonic, passphrase);
    }

    public String mnemonic() {
        return mnemonic;
    }

    /** The key at the coin's default derivation path. */
    public PrivateKey getKeyForCoin(CoinType coin) {
        return getKey(coin, coin.derivationPath());
    }

    /** The key at [derivationPath] ("m/44'/60'/0'/0/0"), on the coin's curve. */
    public PrivateKey getKey(CoinType coin, String derivationPath) {
        String[] parts = derivationPath.trim().split("/");
        if (!parts[0].equals("m")) throw new InvalidParameterException("Invalid derivation path");
        int[] path = new int[parts.length - 1];
        for (int i = 1; i < parts.length; i++) {
            boolean hardened = parts[i].endsWith("'");
            int index = Integer.parseInt(hardened ? parts[i].substring(0, parts[i].length() - 1) : parts[i]);
            path[i - 1] = hardened ? index | Bip32ECKeyPair.HARDENED_BIT : index;
        }
        if (coin.curve() == Curve.ED25519) {
            // SLIP-0010: ed25519 derives hardened children only
            byte[] node = Hash.hmacSha512("ed25519 seed".getBytes(), seed);
            for (int index : path) {
                byte[] data = new byte[37];
                System.arraycopy(node, 0, data, 1, 32);
                int child = index | Bip32ECKeyPair.HARDENED_BIT;
                data[33] = (byte) (child >>> 24);
                data[34] = (byte) (child >>> 16);
                data[35] = (byte) (child >>> 8);
                data[36] = (byte) child;
                node = Hash.hmacSha512(Arrays.copyOfRange(node, 32, 64), data);
            }
            return new PrivateKey(Arrays.copyOf(node, 32));
        }
        Bip32ECKeyPair key = Bip32ECKeyPair.deriveKeyPair(Bip32ECKeyPair.generateKeyPair(seed), path);
        return new PrivateKey(Numeric.toBytesPadded(key.getPrivateKey(), 32));
    }

    public String getAddressForCoin(CoinType coin) {
        return coin.deriveAddress(getKeyForCoin(coin));
    }
}
