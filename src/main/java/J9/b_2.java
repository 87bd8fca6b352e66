package J9;

import S6.H_2;
import l2.q_2;

import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

/**
 * Public key whose X.509 encoding is derived from e and cached in X.
 */
public final class b_2 implements PublicKey, Key {
    public transient byte[] X;
    public transient String s;
    public transient o9.c_2 e;

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof b_2) {
            // Equality rests on the encoded form, matching hashCode.
            return Arrays.equals(getEncoded(), ((b_2) object).getEncoded());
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
            this.X = q_2.D(this.e);
        }
        // The cached array is handed out through H_2.r rather than as the field itself.
        return H_2.r(this.X);
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final int hashCode() {
        // Hashes the same encoding that equals compares.
        return H_2.S(getEncoded());
    }
}
