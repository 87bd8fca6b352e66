// Stands in for Trust Wallet Core's wallet.core.jni.PublicKey (its native library can't be had): the
// encoded key that PrivateKey computes with web3j crypto (secp256k1) or BouncyCastle (ed25519).
package wallet.core.jni;

public class PublicKey {
    private final byte[] bytes;

    /**
     * Package-private here; Wallet Core's constructor is public and also takes a key type.
     */
    PublicKey(byte[] data) {
        this.bytes = data.clone();
    }

    /** secp256k1: 33 bytes compressed or 65 bytes (0x04 X Y); ed25519: 32 bytes. */
    public byte[] data() {
        return bytes.clone();
    }
}
