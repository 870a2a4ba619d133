/*
 * Each profile-gate call waits for GameUserManager through withGameUserManager. It then calls the
 * manager with a callback object that overrides one completion method and forwards its status to
 * onResponse. When the manager cannot be obtained, the failure branch answers the same onResponse
 * with CommonStatus.INTERNAL_ERROR and empty or null values, so callers get a reply on either
 * path.
 */
package com.netflix.mediaclient.ui.profiles_gate

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/**
 * The profile gate's access to the account's profiles.
 */
interface ProfilesGateRepository {
    fun getProfilesList(onResponse: (Status, List<UserProfile>) -> Unit)

    fun refreshProfiles(onResponse: (Status) -> Unit)

    fun logout(onResponse: (Status, String?) -> Unit)

    /**
     * The pin goes to the manager together with the guid, and a null guid is passed on unchanged.
     */
    fun selectProfile(profileGuid: String?, pin: String, onResponse: (Status, UserProfile?, String?) -> Unit)
}

/**
 * Serves the gate through the game user manager once it is ready; when it cannot start, every
 * request is answered with INTERNAL_ERROR.
 */
class ProfilesGateRepositoryImpl : ProfilesGateRepository {

    override fun getProfilesList(onResponse: (Status, List<UserProfile>) -> Unit) =
        withGameUserManager(TAG, "getProfilesList", { onResponse(CommonStatus.INTERNAL_ERROR, emptyList()) }) {
            // A null profile array becomes an empty list, still reported as OK.
            onResponse(CommonStatus.OK, it.`Request$ResourceLocationType`()?.toList() ?: emptyList())
        }

    override fun refreshProfiles(onResponse: (Status) -> Unit) =
        withGameUserManager(TAG, "refreshProfiles", { onResponse(CommonStatus.INTERNAL_ERROR) }) {
            // The status from the refresh completes the request as is; no profile data goes back.
            it.AuthFailureError(object : GameUserManager.AuthFailureError() {
                override fun onRefreshProfilesComplete(status: Status) = onResponse(status)
            })
        }

    override fun logout(onResponse: (Status, String?) -> Unit) =
        withGameUserManager(TAG, "logout", { onResponse(CommonStatus.INTERNAL_ERROR, null) }) {
            it.NoConnectionError(object : GameUserManager.AuthFailureError() {
                override fun onLogoutComplete(status: Status, reason: String?) = onResponse(status, reason)
            })
        }

    override fun selectProfile(profileGuid: String?, pin: String, onResponse: (Status, UserProfile?, String?) -> Unit) =
        withGameUserManager(TAG, "selectProfile", { onResponse(CommonStatus.INTERNAL_ERROR, null, null) }) { manager ->
            manager.NetworkError(profileGuid, pin, object : GameUserManager.AuthFailureError() {
                // The callback's guid and name are not passed on. The reply takes its profile from
                // manager.ServerError() at completion time, plus the extra string.
                override fun onProfileChangeComplete(status: Status, profileGuid: String?, profileName: String?, extra: String?) =
                    onResponse(status, manager.ServerError(), extra)
            })
        }

    companion object {
        const val TAG = "ProfilesGateRepository"
    }
}

/**
 * Runs [onReady] with the game user manager once it is ready, or [onFailed] when it cannot start (logged under [tag]
 * with the [request]'s name).
 */
internal fun withGameUserManager(tag: String, request: String, onFailed: () -> Unit, onReady: (GameUserManager) -> Unit) {
    // Each call registers a new listener, so each request gets its own ready or failed notice.
    NetflixPlatformProvider.registerAgentReadyListener(
        GameUserManager::class.java,
        object : AgentReadyListener<GameUserManager> {
            override fun onReady(agent: GameUserManager) = onReady(agent)

            override fun onFailed() {
                // The log names the request, for example "logout NetflixPlatformProvider
                // registerAgentReadyListener failed", under the caller's tag.
                Log.NoConnectionError(tag, "$request NetflixPlatformProvider registerAgentReadyListener failed")
                onFailed()
            }
        })
}
