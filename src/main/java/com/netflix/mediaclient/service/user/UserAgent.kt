/*
 * Declares the user agent's contract: callers read sign-in state, profiles and language through
 * its properties, and ask for sign-in, profile selection, profile refresh and the several kinds of
 * sign-out through its methods, whose outcomes come back through UserAgentCallback, the nested
 * callback interfaces or UserStatusListener.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

/**
 * The signed-in user: sign-in state, profiles, sign-in and sign-out.
 */
interface UserAgent : Agent {

    enum class UserState {
        NotSignedIn,
        SignedIn,
        SignedInForceSelectProfile
    }

    /**
     * Passed to requestNgpAccessLogout and on to UserStatusListener.onLogout, so listeners can
     * tell which path signed the user out.
     */
    enum class LogoutReason {
        UserInitiated,
        SharedLogout,
        MSL,
        NgpAccessDeniedLogoutSuggested;

        /** The reason as logs name it. */
        fun NoConnectionError(): String = name
    }

    interface NgpLoginConfigCallback {
        fun onLoginConfigSuccess(data: NgpLoginConfigurationQuery.Data)

        fun onLoginConfigFail(status: Status)
    }

    /**
     * Being a fun interface, it lets a Kotlin lambda be passed straight to
     * performSharedLogoutCheck.
     */
    fun interface SharedLogoutCheckCallback {
        fun onSharedLogoutCheckDone(requestLogout: Boolean)
    }

    val currentPlayerId: String?

    val isUserLoggedIn: Boolean

    val userState: UserState

    val currentProfile: UserProfile?

    val currentProfileGuid: String?

    val allProfiles: Array<UserProfile>?

    val currentAppLanguage: String

    val isCurrentProfileActivated: Boolean

    /** The GraphQL repository the user's requests go through. */
    fun JSONException(): com.netflix.nfgsdk.internal.graphql.a.ParseError

    /** The user credentials the message-security layer uses. */
    fun getMSLUserCredentialRegistry(): MSLUserCredentialRegistry

    /** The user credentials for the profile, or null when the layer holds none for it. */
    fun getMSLUserCredentialRegistry(profileId: String?): MSLUserCredentialRegistry?

    fun getNgpLoginConfiguration(callback: NgpLoginConfigCallback)

    fun loginUser(loginParams: LoginParams, callback: UserAgentCallback)

    fun performSharedLogoutCheck(callback: SharedLogoutCheckCallback)

    fun addListener(listener: UserStatusListener)

    fun removeListener(listener: UserStatusListener)

    /**
     * The callback is nullable, so a sign-out can be asked for without waiting on its outcome.
     */
    fun logoutUser(logoutCallback: UserAgentCallback?)

    fun onGamerAccessTokenRenewed(renewedGamerAccessToken: String?)

    fun oneTimeDeleteUserData(): Boolean

    /**
     * The callback is nullable here as well, and the reason given is the one listeners later
     * receive.
     */
    fun requestNgpAccessLogout(logoutReason: LogoutReason, callback: UserAgentCallback?)

    fun requestSharedLogout()

    fun selectProfile(profileId: String?, pinCode: String?, selectProfileCallback: UserAgentCallback?)

    fun startSsoFlow()

    fun refreshProfiles(refreshCallback: RefreshAccountWorkflow.RefreshAccountCallback?)

    fun requestMslLogout()
}
