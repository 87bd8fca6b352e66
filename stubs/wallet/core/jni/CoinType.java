// Stands in for Trust Wallet Core's wallet.core.jni.CoinType (its native library can't be had): the coins
// the app names, with Wallet Core's default derivation paths and address derivation, handing on to
// web3j crypto (keccak256, SHA-256/RIPEMD-160, EIP-55) and the Base58/Bech32/TONWallet stand-ins.
package wallet.core.jni;

import java.util.Arrays;
import org.web3j.crypto.Hash;
import org.web3j.crypto.Keys;
import org.web3j.utils.Numeric;

/**
 * Only the five coins the app names; Wallet Core's CoinType lists many more.
 */
public enum CoinType {
    BITCOIN(Curve.SECP256K1, "m/84'/0'/0'/0/0"),
    ETHEREUM(Curve.SECP256K1, "m/44'/60'/0'/0/0"),
    TRON(Curve.SECP256K1, "m/44'/195'/0'/0/0"),
    SOLANA(Curve.ED25519, "m/44'/501'/0'"),
    TON(Curve.ED25519, "m/44'/607'/0'");

    private final Curve curve;
    private final String derivationPath;

    CoinType(Curve curve, String derivationPath) {
        this.curve = curve;
        this.derivationPath = derivationPath;
    }

    public Curve curve() {
        return curve;
    }

    public String derivationPath() {
        return derivationPath;
    }

    /**
     * The coin's address of [privateKey]: Ethereum EIP-55 hex, Bitcoin native segwit (P2WPKH, bc1q...),
     * Tron Base58Check of 0x41 + keccak address, Solana Base58 public key, TON v4r2 wallet address.
     */
    public String deriveAddress(PrivateKey privateKey) {
        switch (this) {
            case BITCOIN:
                return Bech32.encodeSegwit("bc", 0, Hash.sha256hash160(privateKey.getPublicKeySecp256k1(true).data()));
            case SOLANA:
                return Base58.encodeNoCheck(privateKey.getPublicKeyEd25519().data());
            case TON:
                return TONWallet.address(privateKey.getPublicKeyEd25519().data());
            default:
                byte[] pub = privateKey.getPublicKeySecp256k1(false).data();
                byte[] hash = Hash.sha3(Arrays.copyOfRange(pub, 1, 65));
                if (this == TRON) {
                    byte[] raw = Arrays.copyOfRange(hash, 11, 32);
                    raw[0] = 0x41;
                    return Base58.encode(raw);
                }
                return Keys.toChecksumAddress(Numeric.toHexString(Arrays.copyOfRange(hash, 12, 32)));
        }
    }
}
