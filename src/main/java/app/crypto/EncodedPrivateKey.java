package app.crypto;

import app.util.ArrayUtils;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import app.encoding.KeyInfoFactory;

import app.asn1.KeyAttributes;

public final class EncodedPrivateKey implements Key, PrivateKey {
    public transient app.params.KeyParameters keyParams;
    public transient KeyAttributes keyInfo;

    @Override
    public final String getAlgorithm() {
        // Reports algorithm name "NH" and the PKCS#8 format for its encoding.
        return "NH";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            // Encoding failures return null instead of propagating IOException.
            return KeyInfoFactory.createKeyInfo(this.keyParams, this.keyInfo).getEncoded();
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
        // Equality compares only the secret values of the key parameters; keyInfo is ignored.
        return Arrays.equals(ArrayUtils.copy(this.keyParams.secret), ArrayUtils.copy(encodedPrivateKey.keyParams.secret));
    }

    @Override
    public final int hashCode() {
        short[] values = ArrayUtils.copy(this.keyParams.secret);
        if (values == null) {
            return 0;
        }
        // Hash mixes only the low byte of each value, from last to first. Example: secret {1, 2}
        // gives 3*257^2 = 773, then 773*257^1 = 198660.
        int hash = values.length + 1;
        for (int length = values.length - 1; length >= 0; length--) {
            hash = (hash * 257) ^ (values[length] & 255);
        }
        return hash;
    }
}
