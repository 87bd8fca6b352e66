// Stands in for Trust Wallet Core's wallet.core.jni.AnyAddress (its native library can't be had): address
// validation per coin with the Base58/Bech32/TONWallet stand-ins, as Wallet Core validates them.
package wallet.core.jni;

public class AnyAddress {
    public static boolean isValid(String address, CoinType coin) {
        switch (coin) {
            case BITCOIN: {
                if (Bech32.isValidSegwit("bc", address)) return true;
                byte[] legacy = Base58.decode(address); // P2PKH (0x00) or P2SH (0x05)
                return legacy != null && legacy.length == 21 && (legacy[0] == 0x00 || legacy[0] == 0x05);
            }
            case TRON: {
                byte[] raw = Base58.decode(address);
                return raw != null && raw.length == 21 && raw[0] == 0x41;
            }
            case SOLANA: {
                byte[] raw = Base58.decodeNoCheck(address);
                return raw != null && raw.length == 32;
            }
            case TON:
                return TONWallet.isValidAddress(address);
            default:
                return address.matches("0x[0-9a-fA-F]{40}");
        }
    }
}
