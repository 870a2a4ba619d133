package com.netflix.mediaclient.service.msl

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.net.NetworkError
import com.netflix.mediaclient.service.webclient.model.leafs.game.RenewSSOTokenResponse
import com.netflix.msl.client.valueOf
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.io.IOException

/**
 * The MSL agent: sends MSL requests through the message-security client and keeps the user id tokens the server
 * issues, one for each user id (profile), until sign-out. A request for a profile goes with that profile's token,
 * any other with the current profile's, or else with a token of the signed-in account.
 */
class NoConnectionError(clientContext: PlatformClientContext, dependencies: List<String>) :
    com.netflix.mediaclient.service.ParseError(clientContext, dependencies) {

    private val client = valueOf()
    private val userIdTokens by lazy { c_().getSharedPreferences("nf_msl_store", Context.MODE_PRIVATE) }

    override fun NoConnectionError(): String = "msl"

    override fun TimeoutError() {
        Log.NetworkError(TAG, "MSL store holds ${userIdTokens.all.size} user id tokens")
        NoConnectionError(com.netflix.mediaclient.android.app.CommonStatus.OK)
    }

    /** True when the store holds a user id token for the user id. */
    fun NetworkError(userId: String?): Boolean = userId != null && userIdTokens.contains(userId)

    /** Forgets every user id token (sign-out). */
    fun Request() {
        userIdTokens.edit().clear().apply()
    }

    /** Takes the request: this agent will perform its exchange. */
    fun NoConnectionError(request: MSLRequest) {
        request.NetworkError(this)
    }

    /** Performs the request's exchange with the server; runs on a network thread. */
    @Throws(IOException::class)
    fun ParseError(request: MSLRequest, headers: Map<String, String>): RenewSSOTokenResponse {
        val url = networkAgent().valueOf().JSONException(request.JSONException() as NetworkError)
            ?: throw IOException("no server URL is set")
        val params = request.send()
        val profile = params[PROFILE_HEADER]
            ?: a_().NoConnectionError(com.netflix.mediaclient.service.user.UserAgent::class.java)?.currentProfileGuid
        val token = profile?.let { userIdTokens.getString(it, null) }
            ?: userIdTokens.all.values.firstOrNull() as String?
        val answer = client.NetworkError(url, headers + params, token, request.getSession().toByteArray(), TIMEOUT_MS)
        answer.headers[valueOf.ISSUED_USER_ID_TOKENS]?.firstOrNull()?.let { issued ->
            val editor = userIdTokens.edit()
            issued.split(',').map { it.split('=', limit = 2) }.filter { it.size == 2 }.forEach { editor.putString(it[0], it[1]) }
            editor.apply()
        }
        return RenewSSOTokenResponse(answer.body, answer.headers)
    }

    private fun networkAgent() = a_().NoConnectionError(com.netflix.mediaclient.service.d.NetworkError::class.java)!!

    companion object {
        private const val TAG = "nf_msl"
        private const val PROFILE_HEADER = "X-Netflix-Internal-Profile-Guid"
        private const val TIMEOUT_MS = 10000
    }
}
