/*
 * Tracks the signed-in user and current profile, and drives login, SSO sign-in, profile selection
 * and logout for its callers. Agents it needs are fetched lazily through a_(). The user manager
 * and login-config helper are built in AuthFailureError(agentRepository), and sSOTokenManager in
 * TimeoutError, so those two calls must run before any property or flow that reads these fields.
 * Login and profile changes hand off to workflow objects whose completion lambdas report back to
 * callbacks and to the UserStatusListener set. Every logout path goes through the synchronized
 * checkLogoutPreconditions and ends in performLogout, and the isLoggingOut flag keeps two logouts
 * from running at once.
 */
package com.netflix.mediaclient.service.user

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.SignedOut
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.game.GamesMenuPopupWindow
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.MainThread
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * User agent implementation.
 */
class UserAgentImpl(
    clientContext: PlatformClientContext?,
    dependencies: List<String>
) : com.netflix.mediaclient.service.ParseError(clientContext!!, dependencies), UserAgent,
    com.netflix.mediaclient.service.user.b.JSONException {
    /**
     * Backed by ConcurrentHashMap, so addListener and removeListener need no lock from any thread;
     * adding the same listener twice keeps one entry.
     */
    private val userStatusListeners: MutableSet<UserStatusListener> = ConcurrentHashMap.newKeySet()

    /**
     * Set by getAndSet in checkLogoutPreconditions. It is cleared only at the start of loginUser
     * and in the backend logout callback of logoutFromBackend.
     */
    private val isLoggingOut = AtomicBoolean(false)

    /**
     * Resolved on first access; the !! throws NullPointerException if the lookup returns null, so
     * the failure shows up at first use, not at construction.
     */
    private val loggingAgent: com.netflix.mediaclient.service.logging.NoConnectionError by lazy {
        a_().NoConnectionError(com.netflix.mediaclient.service.logging.NoConnectionError::class.java)!!
    }

    private val mslAgent: com.netflix.mediaclient.service.msl.NoConnectionError by lazy {
        a_().NoConnectionError(com.netflix.mediaclient.service.msl.NoConnectionError::class.java)!!
    }

    private val deviceAuthAgent: DeviceAuthAgent by lazy {
        a_().NoConnectionError(DeviceAuthAgent::class.java)!!
    }

    /**
     * Assigned in TimeoutError; any logout or SSO path that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sSOTokenManager: EventSender
    /**
     * Assigned in AuthFailureError(agentRepository); every profile and state property below reads
     * it.
     */
    private lateinit var userManager: reinitForVppa
    /**
     * Null until AuthFailureError(agentRepository) runs; ParseError and getNgpLoginConfiguration
     * dereference it with !!.
     */
    private var ngpLoginHelper: LoginConfigRepository? = null
    /**
     * One-shot flag: setShouldDeleteUserData arms it and oneTimeDeleteUserData disarms it.
     */
    private var shouldDeleteUserData: Boolean = false


    /**
     * The superclass setup runs first, then the user manager and login-config helper are built.
     * These fields must exist before TimeoutError or any property getter runs.
     */
    override fun AuthFailureError(agentRepository: com.netflix.mediaclient.service.JSONException) {
        super.AuthFailureError(agentRepository)
        userManager = reinitForVppa(AuthFailureError(), b_(), agentRepository)
        ngpLoginHelper = LoginConfigRepository(c_(), mslAgent)
    }

    override fun NoConnectionError(): String = "user"

    /**
     * Refreshes the login config only when mslAgent.NetworkError returns false for the current
     * profile guid, which may be null. getMSLUserCredentialRegistry treats the same check as
     * whether the MSL store knows the profile.
     */
    override fun ParseError(status: Status) {
        Log.NetworkError("nf_userAgent", "Initialization was success: ${status.NoConnectionError()}")
        NoConnectionError(status)

        if (!mslAgent.NetworkError(currentProfileGuid)) {
            ngpLoginHelper!!.refreshConfig()
        }
    }

    fun setShouldDeleteUserData(shouldDeleteUserData: Boolean) {
        this.shouldDeleteUserData = shouldDeleteUserData
    }

    @Throws(org.json.JSONException::class)
    override fun TimeoutError() {
        // Must come first: the SSO renewal below and every logout path use sSOTokenManager.
        sSOTokenManager = EventSender(c_(), a_())
        com.netflix.mediaclient.e.Request.JSONException(c_(), deviceAuthAgent.`Request$ResourceLocationType`())
        userManager.NetworkError()
        // Renews only when userState is anything but NotSignedIn.
        if (isUserLoggedIn) sSOTokenManager.renewSsoToken()

        // Debug builds only: a broadcast receiver that logs in or out without UI.
        if (com.netflix.mediaclient.util.DeviceInfo.isDebug) {
            Log.JSONException("nf_userAgent", "Registering headless auth receiver")
            val loginFilter = IntentFilter("com.netflixgames.HEADLESS_LOGIN")
            val logoutFilter = IntentFilter("com.netflixgames.HEADLESS_LOGOUT")
            val headlessAuthReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Shared by both actions. After a login completes, it selects the first
                    // profile that is not a kids profile. If no profile qualifies, or allProfiles
                    // is null, selectProfile gets a null id.
                    val callback = object : UserAgentCallback {
                        override fun onLoginComplete(status: Status, userId: String?, email: String?) {
                            Log.NetworkError("nf_userAgent", "Headless login complete")
                            val profile = allProfiles?.firstOrNull { !it.isKidsProfile }
                            selectProfile(profile?.profileGuid, null, null)
                        }
                        override fun onLogoutComplete(status: Status, email: String?) {
                            Log.NetworkError("nf_userAgent", "Headless logout complete")
                        }
                        override fun onProfileChangeComplete(status: Status, profileId: String?, gameId: String?, errMsg: String?) {
                            Log.NetworkError("nf_userAgent", "Headless profile change complete")
                        }
                        fun onRefreshProfilesComplete(status: Status) {
                            Log.NetworkError("nf_userAgent", "Headless profile refresh complete")
                        }
                    }
                    when (intent.action) {
                        "com.netflixgames.HEADLESS_LOGIN" -> {
                            val email = intent.getStringExtra("email")
                            val password = intent.getStringExtra("password")
                            // Both extras are required; if either is missing, the broadcast is
                            // dropped with no callback.
                            if (email == null || password == null) return
                            loginUser(
                                LoginParams(
                                    email, password,
                                    avatarDimensions = com.netflix.mediaclient.service.user.AuthFailureError.SIZE_64
                                ), callback
                            )
                        }
                        "com.netflixgames.HEADLESS_LOGOUT" -> logoutUser(callback)
                    }
                }
            }

            // The RECEIVER_EXPORTED flag exists only from API 33, so older versions use the
            // overload without flags. Senders must hold the DUMP permission in both cases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                c_().registerReceiver(headlessAuthReceiver, loginFilter, Manifest.permission.DUMP, null, Context.RECEIVER_EXPORTED)
                c_().registerReceiver(headlessAuthReceiver, logoutFilter, Manifest.permission.DUMP, null, Context.RECEIVER_EXPORTED)
            } else {
                c_().registerReceiver(headlessAuthReceiver, loginFilter, Manifest.permission.DUMP, null)
                c_().registerReceiver(headlessAuthReceiver, logoutFilter, Manifest.permission.DUMP, null)
            }
        }

        // Runs last, once userManager and sSOTokenManager exist, and hands this agent to the
        // object built from a_() and userManager.
        com.netflix.mediaclient.service.user.b.AuthFailureError.NetworkError(a_(), userManager).JSONException(this)
    }

    override fun a_(): com.netflix.mediaclient.service.JSONException = super.a_()

    /**
     * Returns the same manager instance, so callers share its state rather than a copy.
     */
    fun EventSender(): reinitForVppa = userManager

    /** The GraphQL repository for the current profile: a request that names no profile is sent for it. */
    override fun JSONException(): com.netflix.nfgsdk.internal.graphql.a.ParseError = object : com.netflix.nfgsdk.internal.graphql.a.ParseError {
        // Resolved once per call of JSONException(); each call returns a new wrapper.
        private val repository = mslAgent.JSONException()

        // A null profileId becomes currentProfileGuid, read when the query is sent, so it follows
        // profile switches and can itself be null.
        override suspend fun <D : com.apollographql.apollo3.api.Query.Data> JSONException(query: com.apollographql.apollo3.api.Query<D>, profileId: String?) =
            repository.JSONException(query, profileId ?: currentProfileGuid)

        // A null priority falls back to NORMAL, and a null profile id to the current profile guid.
        override suspend fun <D : com.apollographql.apollo3.api.Mutation.Data> JSONException(
            mutation: com.apollographql.apollo3.api.Mutation<D>, recommendedPriority: com.netflix.mediaclient.a.e.c.a.NoConnectionError?,
            profileId: String?, isMutationRequiringOmaBearerToken: Boolean,
        ) = repository.JSONException(mutation, recommendedPriority ?: com.netflix.mediaclient.a.e.c.a.NoConnectionError.NORMAL,
            profileId ?: currentProfileGuid, isMutationRequiringOmaBearerToken)
    }

    /**
     * Returns the backing set itself, so later addListener or removeListener calls show through.
     */
    fun VolleyError(): Set<UserStatusListener> =
        userStatusListeners

    override fun refreshProfiles(refreshCallback: RefreshAccountWorkflow.RefreshAccountCallback?) {
        Log.NetworkError("nf_userAgent", "refreshProfiles")
        // Builds a new workflow on every call; refreshCallback may be null.
        RefreshAccountWorkflow(this).NetworkError(
            refreshCallback,
            false
        )
    }

    override fun performSharedLogoutCheck(callback: UserAgent.SharedLogoutCheckCallback) {
        // When this switch's valueOf() is true, the store is not read and the callback is answered
        // false straight away.
        if (a_().NoConnectionError(com.netflix.mediaclient.service.c.ParseError::class.java)!!.valueOf()) {
            Log.AuthFailureError("nf_userAgent", "performSharedLogoutCheck:: disabled")
            callback.onSharedLogoutCheckDone(false)
        } else {
            a_().AuthFailureError().readLogoutStore(object :
                NgpStoreApi.ParseError<NgpStoreApi.LogoutStoreBlob> {
                    override fun onNgpStoreReadDone(logoutStore: NgpStoreApi.LogoutStoreBlob?) {
                         // The result of this check decides requestLogout. Logger.AuthFailureError
                         // then receives it together with the callback and produces the answer.
                         val requestLogout = if(Logger.AuthFailureError(c_(), logoutStore)) {
                            true
                        } else {
                             Log.AuthFailureError("nf_userAgent", "${c_().packageName} onNgpStoreReadDone logoutStore is null")
                             false
                         }
                        Logger.AuthFailureError(b_(), requestLogout, callback)
                    }

                    override fun isResponseValid(logoutStore: NgpStoreApi.LogoutStoreBlob?): Boolean {
                        // Rejects a missing blob and any blob whose writer equals this app's
                        // package name. For example, a blob written by this same app is never
                        // acted on, only one written by another package.
                        return logoutStore != null && c_().packageName != logoutStore.writer
                    }
                })
        }
    }

    override val currentPlayerId: String?
        get() = userManager.ParseError()?.ucid

    /**
     * True for every state other than NotSignedIn.
     */
    override val isUserLoggedIn: Boolean
        get() = userManager.values() != UserAgent.UserState.NotSignedIn

    override val userState: UserAgent.UserState
        get() = userManager.values()

    override val currentProfile: UserProfile?
        get() = userManager.ParseError()

    override val currentProfileGuid: String?
        get() = userManager.ParseError()?.profileGuid

    override fun getMSLUserCredentialRegistry(): MSLUserCredentialRegistry {
        return userManager.NoConnectionError()
    }

    /**
     * A profile id that StringUtils.isEmpty rejects yields null. Credentials are returned only
     * when mslAgent.NetworkError confirms the store knows that profile.
     */
    override fun getMSLUserCredentialRegistry(profileId: String?): MSLUserCredentialRegistry? {
        val agent = mslAgent
        if (StringUtils.isEmpty(profileId)) {
            return null
        }
        if (!agent.NetworkError(profileId)) {
            Log.ParseError("CredentialsHelper", "MSL store does not know for profile %s", profileId)
            return null
        }
        Log.AuthFailureError("CredentialsHelper", "MSL store know for profile %s", profileId)
        return MslProfileCredentials(profileId)
    }

    override fun getNgpLoginConfiguration(callback: UserAgent.NgpLoginConfigCallback) {
        // Throws NullPointerException if called before AuthFailureError(agentRepository) has built
        // the helper.
        ngpLoginHelper!!.getLoginConfig(callback)
    }

    override val allProfiles: Array<UserProfile>?
        get() = if (userManager.ServerError() != null) userManager.ServerError()!!.toTypedArray() else null

    override val currentAppLanguage: String
        get() {
        // The current profile's primaryLanguage wins when it is not empty. Otherwise, or when no
        // profile is selected, the language comes from the lookup below.
        currentProfile?.let {
            if (StringUtils.isNotEmpty(it.primaryLanguage)) {
                return it.primaryLanguage!!
            }
        }
        return com.netflix.games.ParseError.NoConnectionError(c_()).NetworkError().AuthFailureError()
    }

    override val isCurrentProfileActivated: Boolean
        get() {
        return userManager.send()
    }

    override fun addListener(listener: UserStatusListener) {
        userStatusListeners.add(listener)
    }

    override fun removeListener(listener: UserStatusListener) {
        userStatusListeners.remove(listener)
    }

    override fun loginUser(loginParams: LoginParams, callback: UserAgentCallback) {
        Log.NetworkError("nf_userAgent", "loginUser activateAccByEmailPassword")

        // Records the current time under the same preference key that startSsoFlow stamps, before
        // the login starts.
        com.netflix.mediaclient.util.canSendEvent.JSONException(c_(), "pref_ngp_logout_serviced_time", System.currentTimeMillis());
        com.netflix.mediaclient.util.canSendEvent.AuthFailureError(c_())

        // Clears any flag left set by an earlier logout, so a later logout is not rejected as
        // already in progress.
        isLoggingOut.set(false)

        PasswordLoginFlow(b_(), this, mslAgent)
            .NoConnectionError(loginParams) { status ->
                Log.NetworkError("nf_userAgent", "onPasswordLoginComplete status=$status")
                // The caller's callback always gets the status and the manager's current value,
                // whether or not the login succeeded.
                Logger.JSONException(b_(), status, userManager.AuthFailureError(), callback)

                // Listeners are notified only on success, and only when the manager's
                // AuthFailureError() is not null.
                if (status.NoConnectionError() &&
                    userManager.AuthFailureError() != null
                ) {
                    canSendEvent.JSONException(b_(), userStatusListeners)
                }
            }
    }

    @Synchronized
    override fun logoutUser(logoutCallback: UserAgentCallback?) {
        // Shares the instance monitor with logoutWithCallback, so concurrent logout calls on this
        // agent run one at a time.
        logoutWithCallback(UserAgent.LogoutReason.UserInitiated, logoutCallback)
    }
    
    override fun onGamerAccessTokenRenewed(renewedGamerAccessToken: String?) {
        // An empty token is ignored, and nothing happens when no profile is selected. Otherwise
        // the profile object is updated in place and then handed to the manager.
        if (StringUtils.isNotEmpty(renewedGamerAccessToken)) {
            currentProfile?.let {
                Log.AuthFailureError("nf_userAgent", "onGamerAccessTokenRenewed updating gamerAccessToken")
                it.gamerAccessToken = renewedGamerAccessToken
                userManager.ParseError(it)
            }
        }
    }

    override fun oneTimeDeleteUserData(): Boolean {
        // Returns true at most once for each setShouldDeleteUserData(true) call, because the flag
        // is reset on the way out.
        return if (shouldDeleteUserData) {
            shouldDeleteUserData = false
            true
        } else false
    }

    @Synchronized
    override fun requestNgpAccessLogout(logoutReason: UserAgent.LogoutReason, callback: UserAgentCallback?) {
        logoutWithCallback(logoutReason, callback)
    }

    @Synchronized
    override fun requestSharedLogout() {
        // Uses the same switch as performSharedLogoutCheck. When it is off, the SharedLogout
        // reason means logoutWithCallback keeps the SSO token.
        if (a_().NoConnectionError(com.netflix.mediaclient.service.c.ParseError::class.java)!!.valueOf()) {
            Log.AuthFailureError(
                "nf_userAgent",
                "requestSharedLogout disabled"
            )
        } else {
            logoutWithCallback(UserAgent.LogoutReason.SharedLogout, null)
        }
    }

    override fun selectProfile(
        profileId: String?,
        pinCode: String?,
        selectProfileCallback: UserAgentCallback?
    ) {
        Log.NetworkError("nf_userAgent", "selectProfile $profileId")

        val handler = b_()
        val msl = mslAgent
        val logging = loggingAgent
        // The workflow is chosen on every call. When ServerError.ParseError reports true, the
        // sendPriority workflow is used; otherwise OfflineProfileSwitchFlow. Both receive the same
        // handler, agent, MSL agent and logging agent.
        val accUpdateWorkflow = if (com.netflix.mediaclient.util.ServerError.ParseError(c_())) {
            com.netflix.mediaclient.service.user.sendPriority(
                handler, this,
                msl, logging
            )
        } else {
            OfflineProfileSwitchFlow(
                handler, this,
                msl, logging
            )
        }

        accUpdateWorkflow.AuthFailureError(
            profileId,
            pinCode,
            selectProfileCallback
        )
    }

    fun send(): EventSender {
        return sSOTokenManager
    }

    fun refreshUserManager() {
        // The same call that performLogout makes after clearing user data.
        userManager.Request()
    }

    override fun startSsoFlow() {
        com.netflix.mediaclient.util.canSendEvent.JSONException(c_(), "pref_ngp_logout_serviced_time", System.currentTimeMillis());
        com.netflix.mediaclient.util.canSendEvent.AuthFailureError(c_())

        // This switch's ServerError() decides the SSO path, while the shared-logout checks read
        // valueOf() on the same object. When it is true, the password screen is shown directly.
        if (a_().NoConnectionError(com.netflix.mediaclient.service.c.ParseError::class.java)!!.ServerError()) {
            Log.AuthFailureError("nf_userAgent", "startSsoFlow sso flow disabled.")
            AuthFailureError().valueOf().showLoginPasswordUi()
        } else {
            SsoLoginFlow(
                b_(),
                this, mslAgent, a_().AuthFailureError()
            ).NetworkError { status -> onSsoLoginComplete(status) }
        }
    }

    /**
     * Success opens the profile gate. Any of the three SSO token codes falls back to password
     * login; for example, SIGNIN_NO_SSO_TOKEN shows the password screen. Every other status opens
     * the error screen.
     */
    private fun onSsoLoginComplete(status: Status) {
        Log.NetworkError("nf_userAgent", "onSsoLoginComplete $status")
        if (status.NoConnectionError()) {
            AuthFailureError().valueOf().showProfileGate(ProfileGateReason.ssoTokenSignIn)
        } else if (status.ParseError() === StatusCode.SIGNIN_NO_SSO_TOKEN
            || status.ParseError() === StatusCode.CONSUME_SSO_TOKEN_FAILURE
            || status.ParseError() === StatusCode.CONSUME_SSO_TOKEN_INVALID
        ) {
            AuthFailureError().valueOf().showLoginPasswordUi()
        } else {
            AuthFailureError().valueOf()
                .launchErrorActivityForStatus(status)
        }
    }

    override fun requestMslLogout() {
        // Deletes the SSO token before the precondition check, so the token is removed even when
        // the logout is then rejected.
        sSOTokenManager.NetworkError("requestMslLogout")
        Log.NetworkError("nf_userAgent", "performMslLogout")
        if (checkLogoutPreconditions(null)) {
            return
        } else {
            com.netflix.mediaclient.service.ServerError.NoConnectionError(UserAgent.LogoutReason.MSL.NoConnectionError())
            MslCurrentUserChange(getMSLUserCredentialRegistry().AuthFailureError(), null, userManager.NoConnectionError())
            // The backend request is sent with no callback, and local state is cleared immediately
            // without waiting. isLoggingOut therefore stays set until the next loginUser.
            com.netflix.mediaclient.service.user.a.ParseError(this.JSONException(), null).logout()
            Log.NetworkError("nf_userAgent", "Logout is required by backend, not waiting for logout response")
            performLogout(UserAgent.LogoutReason.MSL)
        }
    }

    /**
     * Runs its steps in a fixed order: sign-out event, logger re-init, clearing of user manager,
     * MSL and offline state, a user manager refresh, and a menu reset. Listeners are notified
     * last, with the reason, once local state is gone.
     */
    private fun performLogout(logoutReason: UserAgent.LogoutReason) {
        com.netflix.cl.Logger.logEvent(SignedOut())
        // Runs in place when on the main thread; otherwise it is posted and runs later.
        reinitLoggerSafely()

        com.netflix.games.ParseError.NoConnectionError(c_()).AuthFailureError()

        userManager.JSONException(logoutReason)

        mslAgent.Request()

        // Clear the offline token
        val offlineManager = a_().NoConnectionError(com.netflix.nfgsdk.internal.g.NetworkError::class.java)
        if (offlineManager != null) {
            Log.NetworkError("nf_userAgent", "doLogout clearing offline token")
            offlineManager.sendPriority()
        }
        userManager.Request()

        GamesMenuPopupWindow.reset()

        canSendEvent.AuthFailureError(b_(), userStatusListeners, logoutReason)
    }

    @Synchronized
    private fun logoutWithCallback(logoutReason: UserAgent.LogoutReason, logoutCallback: UserAgentCallback?) {
        Log.NetworkError("nf_userAgent", "logoutUser: logoutReason=$logoutReason")
        // Every reason except SharedLogout deletes the SSO token, and this happens before the
        // precondition check. For example, a user-initiated logout while already signed out still
        // deletes the token.
        if (logoutReason != UserAgent.LogoutReason.SharedLogout) {
            Log.NetworkError("nf_userAgent", "${d_()} performClientLogout: deleteSsoToken" )
            sSOTokenManager.NetworkError("performClientLogout")
        }

        // Check preconditions for logout
        if (checkLogoutPreconditions(logoutCallback)) {
            return
        }

        // Send logout request to backend
        logoutFromBackend(logoutReason, logoutCallback)
    }

    @Synchronized
    private fun checkLogoutPreconditions(logoutCallback: UserAgentCallback?): Boolean {
        // The three exits are checked in order, and only the last one sets isLoggingOut. A call
        // rejected because the agent is not initialized, or the user is already signed out, never
        // leaves the flag set.
        if (!values()) {
            Log.JSONException(
                "nf_userAgent",
                "Can't log user out because agent has not been initialized!"
            )
            // Reported as an identity error event, with the status code's value and name, before
            // the callback is told.
            val reportOnDiscreteEvent: Status = com.netflix.mediaclient.android.app.CommonStatus.NGP_PLATFORM_NOT_CREATED
            com.netflix.cl.Logger.logEvent(
                ErrorOccurred(ErrorType.identity,
                    ErrorDetails(
                        reportOnDiscreteEvent.ParseError().AuthFailureError().toString(),
                        reportOnDiscreteEvent.ParseError().name, null, null, null
                    ),
                    NetflixPlatformProvider.getGamePlaySessionId())
            )
            logoutCallback?.onLogoutComplete(reportOnDiscreteEvent, null)
            return true
        }

        if (!isUserLoggedIn) {
            Log.JSONException("nf_userAgent", "User is already signed out")
            // Already signed out counts as a completed logout and reports OK.
            logoutCallback?.onLogoutComplete(com.netflix.mediaclient.android.app.CommonStatus.OK, null)
            return true
        }

        // Multiple logout attempts might happen. Make sure that we don't do the same work before the previous
        // one ends!
        if (isLoggingOut.getAndSet(true)) {
            Log.JSONException(
                "nf_userAgent",
                "Logout is in progress... No need to try new one before we complete current request"
            )
            logoutCallback?.onLogoutComplete(com.netflix.mediaclient.android.app.CommonStatus.OK, null)
            return true
        }

        return false
    }

    /*
     * Sends a logout request to the backend and clears the user data once it is done.
     * */
    private fun logoutFromBackend(logoutReason: UserAgent.LogoutReason, logoutCallback: UserAgentCallback?) {
        // Runs the same steps as requestMslLogout before the request, but here local clearing
        // waits for the backend reply.
        com.netflix.mediaclient.service.ServerError.NoConnectionError(logoutReason.NoConnectionError())
        MslCurrentUserChange(getMSLUserCredentialRegistry().AuthFailureError(), null, userManager.NoConnectionError())
        com.netflix.mediaclient.service.user.a.ParseError(
            this.JSONException(),
            object : com.netflix.mediaclient.service.user.a.ParseError.LogoutCallback {
            override fun onLogoutRequestDone(msg: String?, res: Status) {
                // Cleared before local clearing begins. The data is cleared whether or not the
                // backend accepted the logout.
                isLoggingOut.set(false)
                if (res.NoConnectionError()) {
                    Log.NetworkError("nf_userAgent", "Logout was user initiated and it was successfully registered with backend, clear user data...")
                } else {
                    Log.JSONException("nf_userAgent", "Logout was user initiated and it was NOT successfully registered with backend, clear user data...")
                }
                performLogout(logoutReason)

                // Invoke Callback
                notifyLogoutComplete(
                    com.netflix.mediaclient.android.app.CommonStatus.OK,
                    null,
                    logoutCallback
                )
            }
        }).logout()
    }

    private fun notifyLogoutComplete(status: Status, message: String?, logoutCallback: UserAgentCallback?) {
        logoutCallback?.onLogoutComplete(status, message)
    }

    /*
     * Re-initializes the logging agent, either directly or posted to the agent handler.
     */
    private fun reinitLoggerSafely() {
        // On the main thread, Request() is called without a catch, so an exception reaches the
        // caller of performLogout. Off the main thread, the call is posted through b_() and any
        // failure is only logged.
        if (MainThread.isCurrent()) {
            loggingAgent.Request()
        } else {
            b_().post { reinitLogging() }
        }
    }

    private fun reinitLogging() {
        try {
            loggingAgent.Request()
        } catch (t: Throwable) {
            Log.NetworkError("nf_userAgent", t, "Failed log re-init!")
        }
    }

    companion object
}
