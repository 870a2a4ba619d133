/*
 * Asks the server to switch profile and, on success, stores the game ids and token it returns on
 * that profile in sessionStore and makes the profile current. The AuthFailureError override checks
 * the id against sessionStore first, then sends a Request built from the profile id, the PIN and
 * userAgent.JSONException(), and does its work in the request's callback. Every outcome, including
 * an unknown id, ends in report.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler
import com.netflix.mediaclient.android.app.CommonStatus as ImmutableStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.a.Request
import com.netflix.mediaclient.service.webclient.model.leafs.AuthFailureError as Profile

/**
 * Switches profile with the server (ProfileSwitch), which gives the profile's game tokens.
 */
internal class sendPriority(
    handler: Handler,
    userAgent: UserAgentImpl,
    mslClient: com.netflix.mediaclient.service.msl.NoConnectionError,
    @Suppress("unused") private val loggingAgent: com.netflix.mediaclient.service.logging.NoConnectionError
) : NoConnectionError(handler, userAgent, mslClient), VolleyError {

    override fun AuthFailureError(profileId: String?, pin: String?, callback: UserAgentCallback?) {
        val profile = sessionStore.ParseError(profileId)
        // Stops before any request when the id is null or names no profile in sessionStore, and
        // reports the unknown-id status instead.
        if (profileId == null || profile == null) {
            report(ImmutableStatus.MSL_SWITCH_PROFILE_FAILED_UNKNOWN_ID, null, callback)
            return
        }
        Request(profileId, pin, userAgent.JSONException(), object : Request.ProfileSwitchCallback {
            override fun onProfileSwitchRequestDone(status: Status, profileInfo: Request.ProfileInfo?, message: String?) {
                // Stored state changes only when the status passes NoConnectionError() and profile
                // info came back; any other answer is just reported.
                if (status.NoConnectionError() && profileInfo != null) {
                    // The cast requires the stored profile to be the data class. copy keeps every
                    // other field, and the stored ucid stays when the server sends none.
                    val switched = (profile as Profile).copy(
                        gamerProfileId = profileInfo.gamerProfileId,
                        loggingId = profileInfo.loggingId,
                        gamerAccessToken = profileInfo.accessToken,
                        ucid = profileInfo.ucid ?: profile.ucid,
                    )
                    sessionStore.NoConnectionError().NetworkError(profileId)
                    sessionStore.NoConnectionError(profileId, switched)
                    // The PIN is passed on only when one was given, so a null or empty PIN never
                    // replaces a stored one.
                    if (!pin.isNullOrEmpty()) sessionStore.AuthFailureError(switched, pin)
                }
                report(status, message, callback)
            }
        }).requestProfileSwitch()
    }

    /**
     * Reached on failure and success alike; it reads the current profile after any switch, so on
     * success the callback sees the new profile.
     */
    private fun report(status: Status, message: String?, callback: UserAgentCallback?) {
        Logger.NetworkError(handler, status, message, sessionStore.ParseError(), callback)
        canSendEvent.JSONException(handler, userAgent.VolleyError(), status)
    }
}
