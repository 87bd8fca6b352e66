/*
 * Presents Bouncy Castle NewHope private key parameters as a java.security PrivateKey that reports
 * algorithm "NH" and format PKCS#8. getEncoded builds a PrivateKeyInfo from keyParams and keyInfo.
 * Equality and hashing use only the secret data in keyParams.
 */
package app.crypto;

import org.bouncycastle.util.Arrays;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;

import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;

import org.bouncycastle.asn1.ASN1Set;

public final class EncodedPrivateKey implements Key, PrivateKey {
    public transient org.bouncycastle.pqc.crypto.newhope.NHPrivateKeyParameters keyParams;
    public transient ASN1Set keyInfo;

    @Override
    public final String getAlgorithm() {
        return "NH";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            // An IOException during encoding yields null rather than an exception.
            return PrivateKeyInfoFactory.createPrivateKeyInfo(this.keyParams, this.keyInfo).getEncoded();
        } catch (IOException unused) {
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof EncodedPrivateKey)) {
            return false;
        }
        EncodedPrivateKey encodedPrivateKey = (EncodedPrivateKey) obj;
        // keyInfo plays no part in the comparison; keyParams must be set on both keys or this
        // throws NullPointerException.
        return Arrays.areEqual(this.keyParams.getSecData(), encodedPrivateKey.keyParams.getSecData());
    }

    @Override
    public final int hashCode() {
        short[] values = this.keyParams.getSecData();
        if (values == null) {
            return 0;
        }
        int hash = values.length + 1;
        for (int length = values.length - 1; length >= 0; length--) {
            // Walks from the last element, multiplying by 257 and XORing in only the low 8 bits of
            // each short; for {3} the start is 2, and (2*257)^3 = 514^3 = 513.
            hash = (hash * 257) ^ (values[length] & 255);
        }
        return hash;
    }
}
