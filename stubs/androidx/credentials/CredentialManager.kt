// Stand-in for androidx.credentials (Google's Maven repository only): the phone's sign-in service
// that holds passkeys. The host has none, so the device's answer to a passkey request comes from
// the system property `passkey`: success (the user confirms: a public-key credential for the
// requested id comes back), cancel (the user closes the sheet); unset, no passkey is saved here.
package androidx.credentials

import android.content.Context
import android.os.CancellationSignal
import android.util.Base64
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.NoCredentialException
import java.util.concurrent.Executor
import org.json.JSONObject

interface CredentialManager {
    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse

    companion object {
        @JvmStatic
        fun create(@Suppress("UNUSED_PARAMETER") context: Context): CredentialManager = DeviceSignIn
    }
}

private object DeviceSignIn : CredentialManager {
    override suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse {
        val option = request.credentialOptions.filterIsInstance<GetPublicKeyCredentialOption>().firstOrNull()
            ?: throw NoCredentialException()
        when (System.getProperty("passkey")) {
            "success" -> Unit
            "cancel" -> throw GetCredentialCancellationException("The user closed the sign-in sheet.")
            else -> throw NoCredentialException("No passkey for this request is saved on this phone.")
        }
        // The assertion names the allowed credential and signs nothing: the app checks only the
        // credential's type.
        val json = JSONObject(option.requestJson)
        val id = json.optJSONArray("allowCredentials")?.optJSONObject(0)?.optString("id").orEmpty()
        val clientData = JSONObject().put("type", "webauthn.get").put("challenge", json.optString("challenge"))
            .put("origin", "android:apk-key-hash:" + context.packageName).toString()
        val response = JSONObject().put("id", id).put("rawId", id).put("type", "public-key")
            .put("response", JSONObject().put("clientDataJSON",
                Base64.encodeToString(clientData.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
        return GetCredentialResponse(PublicKeyCredential(response.toString()))
    }
}

abstract class CredentialOption
/**
 * The JSON is not checked here. The library's constructor throws IllegalArgumentException on
 * invalid requestJson, while this stub fails later in getCredential with a JSONException.
 */
class GetPublicKeyCredentialOption(val requestJson: String) : CredentialOption()
class GetCredentialRequest(val credentialOptions: List<CredentialOption>)
class GetCredentialResponse(val credential: Credential)
abstract class Credential(val type: String)
class PublicKeyCredential(val authenticationResponseJson: String) : Credential("androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL")
class ClearCredentialStateRequest

interface CredentialManagerCallback<R : Any?, E : Any> {
    fun onResult(result: R)
    fun onError(e: E)
}

/** A sign-in service the app can hand requests to. */
interface CredentialProvider {
    fun isAvailableOnDevice(): Boolean
    fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    )
}
