// Stands in for Trust Wallet Core's wallet.core.jni.Mnemonic (its native library can't be had): BIP39
// phrase check (English words and checksum) by web3j crypto's MnemonicUtils and its word list.
package wallet.core.jni;

import org.web3j.crypto.MnemonicUtils;

public class Mnemonic {
    /** True for 12/15/18/21/24 English BIP39 words, single-space separated, with a valid checksum. */
    public static boolean isValid(String mnemonic) {
        if (mnemonic == null) return false;
        String[] words = mnemonic.split(" ", -1);
        if (words.length < 12 || words.length > 24 || words.length % 3 != 0) return false;
        try {
            return MnemonicUtils.validateMnemonic(mnemonic);
        } catch (RuntimeException e) {
            return false;
        }
    }
}
