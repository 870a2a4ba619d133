/*
 * Serves the menu screen's account data by waiting for platform agents through
 * registerAgentReadyListener and turning their answers into callbacks or a suspended result. Each
 * method registers its own listener. In onFailed it logs and reports a failure value, and in
 * onReady it calls into UserAgent, DeviceAuthAgent or GameUserManager and forwards what comes
 * back. createAutoLoginToken is the one suspend method, and it joins the listener and an IO
 * coroutine into a single resume. The only shared state is a cached UserProfile, which
 * getProfilesList writes and clear resets; no other method reads it.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.NoConnectionError
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.d.ReverseDelta
import com.netflix.nfgsdk.internal.i.JSONException
import com.netflix.nfgsdk.internal.i.a.ParseError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Implementation of [MenuRepository]
 */
class MenuSettingsRepository: MenuRepository {

    /**
     * Holds the profile from the last getProfilesList onReady. It is null until then and after
     * clear(), and only the null-list branch of getProfilesList reads it back.
     */
    private var userProfile: UserProfile? = null

    companion object: NoConnectionError("MenuSettingsRepository") {
        const val TAG = "MenuSettingsRepository"

    }

    /**
     * Only the cache is dropped. Listeners registered by earlier calls are not removed, so a
     * getProfilesList still pending can fill the cache again afterwards.
     */
    override fun clear(){
        userProfile =  null
    }

    /**
     * The call stays suspended until exactly one of three paths resumes it: onFailed, the
     * exception handler or the launched request. Each path yields a ParseError.JSONException, and
     * Unknown with null marks a failure.
     */
    override suspend fun createAutoLoginToken(): ParseError.JSONException =
        suspendCoroutine { cont ->
            NetflixPlatformProvider.registerAgentReadyListener(
                UserAgent::class.java,
                object : AgentReadyListener<UserAgent> {

                    override fun onFailed() {
                        Log.NoConnectionError(
                            logTag,
                            "createAutoLoginToken registerAgentReadyListener failed"
                        )
                        // This resumes with the same Unknown result the exception handler uses, so
                        // callers see one failure shape whether the agent or the request failed.
                        cont.resume(ParseError.JSONException(JSONException.Unknown, null))
                    }

                    override fun onReady(userAgent: UserAgent) {
                        val impressionData = ParseError(
                            userAgent,
                            ReverseDelta.ACCOUNT_LITE_SESSION_TRANSFER
                        )
                        // This handler logs and resumes with an Unknown result when the launch
                        // body below fails before resuming.
                        val exceptionHandler: CoroutineExceptionHandler =
                            CoroutineExceptionHandler { coroutineContext, throwable ->
                                Log.JSONException(
                                    TAG,
                                    "WebViewRepositoryImpl Failed",
                                    throwable
                                )
                                cont.resume(ParseError.JSONException(JSONException.Unknown, null))
                            }
                        // A new scope on Dispatchers.IO keeps the request off the listener's
                        // thread. Because the scope is separate, cancelling the suspended caller
                        // does not cancel this job.
                        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
                            // The request is built from the ready UserAgent and
                            // ReverseDelta.ACCOUNT_LITE_SESSION_TRANSFER, and its answer goes to
                            // cont.resume unchanged.
                            val response = impressionData.NetworkError()
                            Log.NetworkError(TAG, "createAutoLoginToken  Response $response")
                            cont.resume(response)
                        }
                    }
                }
            )
        }

    /**
     * The value is delivered through onResponse rather than returned, because it exists only once
     * the agent's listener fires.
     */
    override fun getEsn(onResponse: (String) -> Unit) {
        NetflixPlatformProvider.registerAgentReadyListener(
            DeviceAuthAgent::class.java,
            object : AgentReadyListener<DeviceAuthAgent> {

                override fun onFailed() {
                    Log.NoConnectionError(
                        TAG,
                        "getEsn NetflixPlatformProvider registerAgentReadyListener failed"
                    )
                    // The callback also runs on the failure path, so callers must handle this
                    // result as well as a real one.
                    onResponse("")
                }

                override fun onReady(userAgent: DeviceAuthAgent) {
                    // The result of the DeviceAuthAgent call chain is forwarded as it is, with no
                    // check on its content.
                    val esn = userAgent.`Request$ResourceLocationType`().`Request$ResourceLocationType`()
                    onResponse(esn)
                }
            })
    }

    /**
     * This delegates to AuthFailureError.ParseError with the given context and caches nothing.
     */
    override fun getGameAppVersion(context: Context): String =
        AuthFailureError.ParseError(context)

    /**
     * Returns a fixed literal rather than reading anything at runtime, so the value changes only
     * when this string is edited.
     */
    override fun getNgpUserVersion(): String =
        "0.13.0+461.32688418"

    /**
     * The callback receives the status, the profile list and the current profile. Both the failure
     * path and the ready path invoke it exactly once.
     */
    override fun getProfilesList(
        onResponse: (
            com.netflix.mediaclient.android.app.Status,
            List<UserProfile>,
            UserProfile?
        ) -> Unit
    ) {
        NetflixPlatformProvider.registerAgentReadyListener(
            GameUserManager::class.java,
            object : AgentReadyListener<GameUserManager> {

                override fun onFailed() {
                    Log.NoConnectionError(
                        TAG,
                        "getProfilesList NetflixPlatformProvider registerAgentReadyListener failed"
                    )
                    // Reports INTERNAL_ERROR with an empty list and no current profile, so the caller
                    // always gets a callback.
                    onResponse(
                        com.netflix.mediaclient.android.app.CommonStatus.INTERNAL_ERROR,
                        emptyList(),
                        null
                    )
                }

                override fun onReady(userAgent: GameUserManager) {
                    // The manager may return null here, and toList turns a non-null result into a
                    // List for the callback.
                    val profiles = userAgent.`Request$ResourceLocationType`()?.toList()
                    // The cache is overwritten on every ready callback, even when the list is
                    // null, before onResponse runs.
                    userProfile = userAgent.ServerError()
                    // For the callback, ServerError() is called a second time rather than reusing
                    // the cached value, so these are two separate reads.
                    profiles?.let {
                        onResponse(
                            com.netflix.mediaclient.android.app.CommonStatus.OK, it,
                            userAgent.ServerError()
                        )
                    } ?: run {
                        // A null profile list is still reported with the OK status, as an
                        // empty list plus the cached profile.
                        onResponse(
                            com.netflix.mediaclient.android.app.CommonStatus.OK,
                            emptyList(),
                            userProfile
                        )
                    }
                }
            })
    }

    /**
     * Forwards the manager's logout status and localized message. The cached userProfile is left
     * untouched, and clear() is the only method that resets it.
     */
    override fun logout(onResponse: (com.netflix.mediaclient.android.app.Status, String?) -> Unit) {
        NetflixPlatformProvider.registerAgentReadyListener(
            GameUserManager::class.java,
            object : AgentReadyListener<GameUserManager> {

                override fun onFailed() {
                    Log.NoConnectionError(
                        TAG,
                        "logout NetflixPlatformProvider registerAgentReadyListener failed"
                    )
                    onResponse(
                        com.netflix.mediaclient.android.app.CommonStatus.INTERNAL_ERROR,
                        null
                    )
                }

                override fun onReady(userAgent: GameUserManager) {
                    userAgent.NoConnectionError(object : GameUserManager.AuthFailureError() {

                        override fun onLogoutComplete(
                            status: com.netflix.mediaclient.android.app.Status,
                            localizedMessage: String?
                        ) {
                            // The base handler runs first, then the status and message pass to the
                            // caller unchanged.
                            super.onLogoutComplete(status, localizedMessage)
                            onResponse(status, localizedMessage)
                        }
                    })
                }
            })
    }

    /**
     * Only the refresh status is reported. This method neither returns nor caches profiles, so the
     * caller needs getProfilesList afterwards to see the list.
     */
    override fun refreshProfiles(
        onResponse: (com.netflix.mediaclient.android.app.Status) -> Unit
    ) {
        NetflixPlatformProvider.registerAgentReadyListener(
            GameUserManager::class.java,
            object : AgentReadyListener<GameUserManager> {

                override fun onFailed() {
                    Log.NoConnectionError(
                        TAG,
                        "refreshProfiles NetflixPlatformProvider registerAgentReadyListener failed"
                    )
                    onResponse(com.netflix.mediaclient.android.app.CommonStatus.INTERNAL_ERROR)
                }

                override fun onReady(userAgent: GameUserManager) {
                    // As in logout, an anonymous GameUserManager.AuthFailureError subclass
                    // overrides only the completion hook this call needs.
                    userAgent.AuthFailureError(object : GameUserManager.AuthFailureError() {

                        override fun onRefreshProfilesComplete(
                            status: com.netflix.mediaclient.android.app.Status
                        ) {
                            super.onRefreshProfilesComplete(status)
                            onResponse(status)
                        }
                    })
                }
            })
    }

    /**
     * profileGuid may be null, and it is passed to the manager unchecked along with the pin.
     */
    override fun selectProfile(
        profileGuid: String?,
        pin: String,
        onResponse: (com.netflix.mediaclient.android.app.Status, UserProfile?) -> Unit
    ) {
        NetflixPlatformProvider.registerAgentReadyListener(
            GameUserManager::class.java,
            object : AgentReadyListener<GameUserManager> {

                override fun onFailed() {
                    Log.NoConnectionError(
                        TAG,
                        "selectProfile NetflixPlatformProvider registerAgentReadyListener failed"
                    )
                    onResponse(com.netflix.mediaclient.android.app.CommonStatus.INTERNAL_ERROR, null)
                }

                override fun onReady(userAgent: GameUserManager) {
                    userAgent.NetworkError(profileGuid, pin, object : GameUserManager.AuthFailureError() {

                        override fun onProfileChangeComplete(
                            status: com.netflix.mediaclient.android.app.Status, userId: String?,
                            name: String?, localizedMessage: String?
                        ) {
                            super.onProfileChangeComplete(status, userId, name, localizedMessage)
                            // userId, name and localizedMessage are dropped. The caller gets the
                            // status and the profile that ServerError() returns when completion
                            // fires, and the cached userProfile is not updated.
                            onResponse(status, userAgent.ServerError())
                        }
                    })
                }
            })
    }
}
