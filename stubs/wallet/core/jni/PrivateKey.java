// Stands in for Trust Wallet Core's wallet.core.jni.PrivateKey (its native library can't be had):
// secp256k1 keys and recoverable signatures by web3j crypto (on BouncyCastle), ed25519 by BouncyCastle.
package wallet.core.jni;

import java.math.BigInteger;
import java.security.InvalidParameterException;
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Sign;

public class PrivateKey {
    private final byte[] bytes;

    public PrivateKey(byte[] data) {
        if (data == null || data.length != 32) {
            throw new InvalidParameterException("Invalid private key data");
        }
        this.bytes = data.clone();
    }

    public byte[] data() {
        return bytes.clone();
    }

    public PublicKey getPublicKeySecp256k1(boolean compressed) {
        return new PublicKey(Sign.publicPointFromPrivate(new BigInteger(1, bytes)).getEncoded(compressed));
    }

    public PublicKey getPublicKeyEd25519() {
        return new PublicKey(new Ed25519PrivateKeyParameters(bytes, 0).generatePublicKey().getEncoded());
    }

    /**
     * As Wallet Core: secp256k1 signs the 32-byte digest and returns r || s || v (v = recovery id 0/1,
     * low s); ed25519 signs the given bytes and returns the 64-byte signature.
     */
    public byte[] sign(byte[] digest, Curve curve) {
        if (curve == Curve.ED25519) {
            Ed25519Signer signer = new Ed25519Signer();
            signer.init(true, new Ed25519PrivateKeyParameters(bytes, 0));
            signer.update(digest, 0, digest.length);
            return signer.generateSignature();
        }
        Sign.SignatureData sd = Sign.signMessage(digest, ECKeyPair.create(bytes), false);
        byte[] out = new byte[65];
        System.arraycopy(sd.getR(), 0, out, 0, 32);
        System.arraycopy(sd.getS(), 0, out, 32, 32);
        out[64] = (byte) (sd.getV()[0] - 27);
        return out;
    }
}
