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

    /** Posts through SwapApi's connection, which refuses the API while data is deleted. */
    private fun post(path: String, body: JSONObject): Reply =
        runCatching { SwapApi.postRequest(path, body.toString()).let { r -> JSONObject(r.text ?: error(r.error)).optBoolean("ok") } }
            .fold({ Reply(it, if (it) "" else "not confirmed") }, { Reply(false, it.message ?: "network error") })
}
