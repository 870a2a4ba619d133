package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

/**
 * The SDK screens' view of the user: profiles, sign-in, sign-out and profile changes.
 */
interface GameUserManager : Agent {

    /** Told the outcomes the screens asked for; each screen overrides those it needs. */
    interface JSONException {
        fun onRefreshProfilesComplete(status: Status) {}

        fun onLoginComplete(status: Status, profileGuid: String?, profileName: String?) {}

        fun onLogoutComplete(status: Status, reason: String?) {}

        fun onProfileChangeComplete(status: Status, profileGuid: String?, profileName: String?, extra: String?) {}

        fun onLoginConfigResponse(status: Status, data: NgpLoginConfigurationQuery.Data?) {}
    }

    /** A [JSONException] for a screen's one request; it overrides the outcome it waits for. */
    abstract class AuthFailureError : JSONException

    /** Refreshes the account's profiles. */
    fun AuthFailureError(callback: JSONException)

    /** Stops telling the callback about sign-in changes. */
    fun JSONException(callback: JSONException)

    /** Tells the callback about sign-ins, sign-outs and profile changes. */
    fun NetworkError(callback: JSONException)

    /** Makes the profile current, with its PIN if it has one. */
    fun NetworkError(profileId: String?, pin: String?, callback: JSONException)

    /** Signs the user out. */
    fun NoConnectionError(callback: JSONException)

    /** Fetches the login configuration. */
    fun ParseError(callback: JSONException)

    /** Signs in with the parameters. */
    fun ParseError(loginParams: LoginParams, callback: JSONException)

    /** The account's profiles. */
    fun `Request$ResourceLocationType`(): Array<UserProfile>?

    /** The current profile. */
    fun ServerError(): UserProfile?
}
