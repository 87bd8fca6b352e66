package J9;

import S6.H_2;
import k2.w_2;
import w8.v_2;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

/**
 * Private key whose algorithm name, parameters and extra encoded data are kept in transient
 * fields, so they are not written by default serialization.
 */
public final class a_2 implements PrivateKey, Key {
    public transient v_2 X;
    public transient String s;
    public transient o9.b_2 e;

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof a_2) {
            // Keys compare by their PKCS#8 encoding, so two instances built separately from the
            // same data are equal.
            return Arrays.equals(getEncoded(), ((a_2) object).getEncoded());
        }
        return false;
    }

    @Override
    public final String getAlgorithm() {
        return this.s;
    }

    @Override
    public final byte[] getEncoded() {
        try {
            // The encoding is rebuilt on every call from e and X.
            return w_2.s(this.e, this.X).getEncoded();
        } catch (IOException unused) {
            // An encoding failure is reported as a missing encoding.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        // Hashes the same encoding that equals compares, keeping the two consistent.
        return H_2.S(getEncoded());
    }
}
