/*
 * Key factory for the legacy Dilithium keys that turns X.509 and PKCS#8 structures into the b_2
 * and a_2 wrappers and back into encoded key specs. The static set holds the six Dilithium
 * identifiers, plain and AES variants, and is handed to the base factory. Each generate method
 * fills a wrapper's parameters and its upper-cased algorithm name from the decoded key; the
 * private path also keeps the source attributes so the wrapper re-encodes with them.
 */
package J9;

import org.bouncycastle.asn1.bc.BCObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;
import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;
import org.bouncycastle.pqc.legacy.crystals.dilithium.DilithiumPrivateKeyParameters;
import org.bouncycastle.pqc.legacy.crystals.dilithium.DilithiumPublicKeyParameters;
import org.bouncycastle.util.Strings;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;

public final class c_2 extends org.bouncycastle.pqc.jcajce.provider.util.BaseKeyFactorySpi {
    /**
     * Shared by all instances and filled in the static block when the class is first initialised,
     * before any constructor can run.
     */
    public static final HashSet b = new HashSet<>();

    static {
        b.add(BCObjectIdentifiers.dilithium2);
        b.add(BCObjectIdentifiers.dilithium3);
        b.add(BCObjectIdentifiers.dilithium5);
        b.add(BCObjectIdentifiers.dilithium2_aes);
        b.add(BCObjectIdentifiers.dilithium3_aes);
        b.add(BCObjectIdentifiers.dilithium5_aes);
    }

    public c_2() {
        super(b);
    }

    @Override
    public final PublicKey generatePublic(SubjectPublicKeyInfo input) throws IOException {
        b_2 key = new b_2();
        // If the structure decodes to some other key type, this cast throws ClassCastException.
        key.e = (DilithiumPublicKeyParameters) PublicKeyFactory.createKey(input);
        // For example, a parameter set named "dilithium3" yields the algorithm name "DILITHIUM3".
        key.s = Strings.toUpperCase(key.e.getParameters().getName());
        return key;
    }

    @Override
    public final PrivateKey generatePrivate(PrivateKeyInfo input) throws IOException {
        a_2 key = new a_2();
        // Kept so that a_2.getEncoded can write the same attributes back out.
        key.X = input.getAttributes();
        key.e = (DilithiumPrivateKeyParameters) PrivateKeyFactory.createKey(input);
        key.s = Strings.toUpperCase(key.e.getParameters().getName());
        return key;
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class keySpecClass) throws InvalidKeySpecException {
        // A private key yields only a PKCS#8 spec and a public key only an X.509 spec; any other
        // spec class falls through to the final exception.
        if (key instanceof a_2) {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpecClass)) {
                return new PKCS8EncodedKeySpec(((a_2) key).getEncoded());
            }
        } else {
            // A null key also fails both instanceof tests and ends here.
            if (!(key instanceof b_2)) {
                throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
            }
            if (X509EncodedKeySpec.class.isAssignableFrom(keySpecClass)) {
                return new X509EncodedKeySpec(((b_2) key).getEncoded());
            }
        }
        // Reached when the key type is supported but the requested spec class does not match it.
        throw new InvalidKeySpecException("Unknown key specification: " + keySpecClass + ".");
    }

    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        // Both wrapper types are returned unchanged; any other key, including null, is rejected.
        if (!(key instanceof a_2)) {
            if (!(key instanceof b_2)) {
                throw new InvalidKeyException("Unsupported key type");
            }
            return key;
        }
        return key;
    }
}
