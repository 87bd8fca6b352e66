/*
 * Presents legacy Dilithium private-key parameters as a JCA PrivateKey in PKCS#8 form. Each call
 * to getEncoded rebuilds the encoding from the parameters and the stored attribute set, and equals
 * and hashCode both compare through that encoding.
 */
package J9;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;
import org.bouncycastle.util.Arrays;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;

public final class a_2 implements PrivateKey, Key {
    /**
     * Attributes taken from the source PrivateKeyInfo by the factory, fed back into every
     * encoding.
     */
    public transient ASN1Set X;
    /**
     * Algorithm name, upper-cased by the factory from the parameter set name.
     */
    public transient String s;
    public transient org.bouncycastle.pqc.legacy.crystals.dilithium.DilithiumPrivateKeyParameters e;

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof a_2) {
            return Arrays.areEqual(getEncoded(), ((a_2) object).getEncoded());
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
            // Nothing is cached, so each call rebuilds the structure, and equals encodes both
            // keys.
            return PrivateKeyInfoFactory.createPrivateKeyInfo(this.e, this.X).getEncoded();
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
        // Hashing uses the same bytes as equals, so equal keys hash alike.
        return Arrays.hashCode(getEncoded());
    }
}
