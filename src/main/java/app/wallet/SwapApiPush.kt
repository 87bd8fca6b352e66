package app.wallet

import org.json.JSONObject

/** The backend's push calls: /push/register and /push/unregister for this install. */
object SwapOps {
    /** A push call's outcome; [hasValue] when the backend confirmed it. */
    class Reply(val hasValue: Boolean, val error: String = "")

    fun registerPushToken(installId: String, token: String): Reply =
        post("/push/register", JSONObject().put("install_id", installId).put("token", token))

    fun unregisterPushToken(installId: String): Reply =
        post("/push/unregister", JSONObject().put("install_id", installId))

    private fun post(path: String, body: JSONObject): Reply =
        runCatching { JSONObject(ApiClient.post(ApiClient.baseUrl() + path, body.toString())).optBoolean("ok") }
            .fold({ Reply(it, if (it) "" else "not confirmed") }, { Reply(false, it.message ?: "network error") })
}
