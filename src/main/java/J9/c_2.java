package J9;

import P.m_2;
import V9.e_2;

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

/**
 * Key factory for the algorithm identifiers registered in b, producing a_2 private keys and b_2
 * public keys.
 */
public final class c_2 extends Q9.a_2 {
    /**
     * Filled once in the static block and passed to the base class on construction.
     */
    public static final HashSet b = new HashSet<>();

    static {
        b.add(y8.a_2.B1);
        b.add(y8.a_2.C1);
        b.add(y8.a_2.D1);
        b.add(y8.a_2.E1);
        b.add(y8.a_2.F1);
        b.add(y8.a_2.G1);
    }

    public c_2() {
        super(b);
    }

    @Override
    public final PublicKey a(F8.b_2 input) throws IOException {
        b_2 key = new b_2();
        key.e = (o9.c_2) B9.b_2.a(input);
        // The algorithm name comes from the parameter object held in the decoded key, so it
        // follows the encoding rather than a fixed string.
        key.s = e_2.d(((o9.a_2) key.e.s).a);
        return key;
    }

    @Override
    public final PrivateKey b(C8.b_2 input) throws IOException {
        a_2 key = new a_2();
        // Extra encoded data from the input is kept so getEncoded can reproduce it.
        key.X = input.Y;
        key.e = (o9.b_2) a.b_2.v(input);
        key.s = e_2.d(((o9.a_2) key.e.s).a);
        return key;
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class keySpecClass) throws InvalidKeySpecException {
        // A private key yields only a PKCS#8 spec and a public key only an X.509 spec; any other
        // requested class falls through to the exception at the end.
        if (key instanceof a_2) {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpecClass)) {
                return new PKCS8EncodedKeySpec(((a_2) key).getEncoded());
            }
        } else {
            if (!(key instanceof b_2)) {
                throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
            }
            if (X509EncodedKeySpec.class.isAssignableFrom(keySpecClass)) {
                return new X509EncodedKeySpec(((b_2) key).getEncoded());
            }
        }
        // Reached when a supported key is asked for a spec class it cannot give.
        throw new InvalidKeySpecException(m_2.d(keySpecClass, "Unknown key specification: ", "."));
    }

    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        // Both supported key types are returned unchanged; any other type is rejected.
        if (!(key instanceof a_2)) {
            if (!(key instanceof b_2)) {
                throw new InvalidKeyException("Unsupported key type");
            }
            return key;
        }
        return key;
    }
}
