package app.wallet

import android.content.SharedPreferences
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/** Separators that the line-based wallet entry format cannot hold in a wallet name. */
object NameRules {
    /**
     * Matches CR, LF, NEL and the Unicode line and paragraph separators. A run of several counts
     * as one match.
     */
    val separator = Regex("[\\r\\n\\u0085\\u2028\\u2029]+")
}

/** The phrase that unlocks, its account index, and whether it must be written back. */
data class SelectionState(val value: Any?, val count: Int, val flag: Boolean)

/** A wallet entry waiting to be written during migration; null entry means it already exists. */
data class PendingEntry(val entry: String?, val account: Int)

/** The stored wallet entry or phrase could not be read. */
class WalletUnreadableException : IllegalStateException("The wallet could not be read")

/** Whether a phrase is already stored. */
enum class PhraseState { New, Active }

/** Why a new wallet cannot be created; [errorCode] is the message raised to the caller. */
enum class SlotResult(val errorCode: String) {
    /**
     * An empty errorCode means there is no error to raise.
     */
    Ok(""),
    SlotTaken("A wallet is already stored on this phone."),
    PinTaken("A PIN is already set on this phone."),
}

/** Outcome of a PIN check. */
sealed interface PinResult
object PinAccepted : PinResult
object PinRejected : PinResult
/** The PIN was right, but its stored hash is outdated and should be replaced by [hash]. */
data class PinRehash(val hash: String) : PinResult

/**
 * This count is written into every stored hash string, so changing it alters only hashes made
 * afterwards.
 */
private const val PIN_HASH_ITERATIONS = 120000
private const val PIN_SALT_BYTES = 16
/**
 * The 16 salt bytes encode to 24 Base64 characters, and the 32-byte hash encodes to 44.
 */
private const val PIN_HASH_BITS = 256

/** PBKDF2-HMAC-SHA256 of the PIN with the given salt and iteration count. */
fun derivePinHash(pin: String, salt: ByteArray, iterations: Int): ByteArray {
    // The spec keeps its own copy of the characters. clearPassword in finally wipes that copy even
    // when the factory throws. The pin String and the toCharArray copy are not wiped.
    val spec = PBEKeySpec(pin.toCharArray(), salt, iterations, PIN_HASH_BITS)
    try {
        return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
    } finally {
        spec.clearPassword()
    }
}

/** The stored form pbkdf2-sha256$iterations$salt$hash for the PIN with the given salt. */
fun encodePinHash(pin: String, salt: ByteArray): String {
    val encoder = Base64.getEncoder()
    val hash = derivePinHash(pin, salt, PIN_HASH_ITERATIONS)
    // The escaped dollars are literal separators, giving pbkdf2-sha256$120000$<salt>$<hash>.
    return "pbkdf2-sha256\$$PIN_HASH_ITERATIONS\$${encoder.encodeToString(salt)}\$${encoder.encodeToString(hash)}"
}

/** The stored form of the PIN with a fresh random salt. */
fun generatePinHash(pin: String): String {
    val salt = ByteArray(PIN_SALT_BYTES).also { SecureRandom().nextBytes(it) }
    return encodePinHash(pin, salt)
}

/** Accepts URL-safe or unpadded Base64 by turning it into the standard padded alphabet. */
fun normalizeBase64(text: String): String {
    // Padding examples: 22 characters get "==", 23 get "=", and 24 get none.
    val standard = text.trim().replace('-', '+').replace('_', '/')
    return standard + "=".repeat((4 - standard.length % 4) % 4)
}

/** Writes back the previous values of [keys]; a key that had no value is removed. */
fun SharedPreferences.Editor.applyRollback(keys: List<String>, previous: Map<String, Any>): Boolean {
    // Keys that are in previous but not in keys are left untouched. Values other than Int, Long
    // and Boolean are written back as strings.
    for (key in keys) {
        when (val value = previous[key]) {
            null -> remove(key)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Boolean -> putBoolean(key, value)
            else -> putString(key, value.toString())
        }
    }
    // commit writes synchronously and returns false if the write failed.
    return commit()
}

/** The phrase is already saved under the wallet named [name]. */
data class DuplicateKey(val name: String?) : Marker
