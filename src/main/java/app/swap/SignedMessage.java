/*
 * Holds the raw message bytes with its signature list and account key list; account indices in
 * swap checks are resolved against accountKeys.
 */
package app.swap;

import java.util.ArrayList;

public final class SignedMessage {
    public final byte[] messageBytes;
    public final ArrayList signatures;
    public final ArrayList accountKeys;

    public SignedMessage(byte[] messageBytes, ArrayList signatures, ArrayList accountKeys) {
        this.messageBytes = messageBytes;
        this.signatures = signatures;
        this.accountKeys = accountKeys;
    }
}
