/*
 * Presents legacy Dilithium public-key parameters as a JCA PublicKey in X.509 SubjectPublicKeyInfo
 * form. The encoding is built once, kept, and copied out on each request, and equals and hashCode
 * both work from those bytes.
 */
package J9;

import org.bouncycastle.pqc.jcajce.provider.util.KeyUtil;
import org.bouncycastle.util.Arrays;

import java.security.Key;
import java.security.PublicKey;

public final class b_2 implements PublicKey, Key {
    /**
     * Stored encoding; stays null until getEncoded first runs, after which it is not rebuilt even
     * if e changes.
     */
    public transient byte[] X;
    public transient String s;
    public transient org.bouncycastle.pqc.legacy.crystals.dilithium.DilithiumPublicKeyParameters e;

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof b_2) {
            // Keys holding the same encoded bytes are equal, whatever object holds their
            // parameters.
            return Arrays.areEqual(getEncoded(), ((b_2) object).getEncoded());
        }
        return false;
    }

    @Override
    public final String getAlgorithm() {
        return this.s;
    }

    @Override
    public final byte[] getEncoded() {
        // The encoding is computed on first use and cached.
        if (this.X == null) {
            this.X = KeyUtil.getEncodedSubjectPublicKeyInfo(this.e);
        }
        // The cached array is handed out through Arrays.clone rather than as the field itself.
        return Arrays.clone(this.X);
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final int hashCode() {
        // Going through getEncoded means a first hash also fills the stored encoding.
        return Arrays.hashCode(getEncoded());
    }
}
