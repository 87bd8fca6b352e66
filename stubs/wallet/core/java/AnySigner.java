// Stands in for Trust Wallet Core's wallet.core.java.AnySigner (its native library can't be had): signs
// the proto messages the app builds. Ethereum personal messages (EIP-191, keccak256 by web3j crypto,
// secp256k1 recoverable signature r||s||v with v = 27 + recovery id, hex) through the PrivateKey stand-in.
package wallet.core.java;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.web3j.crypto.Hash;
import org.web3j.utils.Numeric;
import wallet.core.jni.CoinType;
import wallet.core.jni.Curve;
import wallet.core.jni.PrivateKey;
import wallet.core.jni.proto.Ethereum;

public class AnySigner {
    /**
     * Only legacy Ethereum message signing; every other input throws here, where Wallet Core signs
     * it.
     */
    public static <T extends MessageLite> T sign(MessageLite input, CoinType coin, Parser<T> parser) throws Exception {
        if (coin == CoinType.ETHEREUM && input instanceof Ethereum.MessageSigningInput) {
            Ethereum.MessageSigningInput in = (Ethereum.MessageSigningInput) input;
            byte[] message = in.getMessage().getBytes(StandardCharsets.UTF_8);
            byte[] prefix = ("\u0019Ethereum Signed Message:\n" + message.length).getBytes(StandardCharsets.UTF_8);
            byte[] prefixed = Arrays.copyOf(prefix, prefix.length + message.length);
            System.arraycopy(message, 0, prefixed, prefix.length, message.length);
            byte[] signature = new PrivateKey(in.getPrivateKey().toByteArray()).sign(Hash.sha3(prefixed), Curve.SECP256K1);
            signature[64] += 27; // MessageType_legacy
            Ethereum.MessageSigningOutput output = Ethereum.MessageSigningOutput.newBuilder()
                .setSignature(Numeric.toHexStringNoPrefix(signature))
                .build();
            return parser.parseFrom(output.toByteString());
        }
        throw new UnsupportedOperationException("AnySigner stand-in: no signer for " + input.getClass().getSimpleName() + " on " + coin);
    }
}
