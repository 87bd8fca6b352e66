// Stands in for Trust Wallet Core's wallet.core.jni.Curve (its native library can't be had): the two
// curves the coins of this app use; the work is done by BouncyCastle/web3j crypto in PrivateKey.
package wallet.core.jni;

public enum Curve {
    SECP256K1,
    ED25519,
}
