/*
 * AuthRepository exposes sign-in state as a Flow and everything else through callbacks.
 * AuthRepositoryImpl runs each call through withGameUserManager, which either runs the block with
 * a ready manager or calls the fallback. Each method wraps its callback in a
 * GameUserManager.AuthFailureError listener that overrides only the event it needs. Each listener
 * answers once.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.profiles_gate.withGameUserManager
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The sign-in screens' access to the user: login configuration, sign-in, profiles.
 */
interface AuthRepository {
    /** Whether a user is signed in: the state now, then each change. */
    fun loggedInsStatusFlow(): Flow<Boolean>

    /**
     * data may be null; the caller gets the status the manager reported alongside it.
     */
    fun fetchLoginConfig(onResponse: (Status, NgpLoginConfigurationQuery.Data?) -> Unit)

    fun login(loginParams: LoginParams, onResponse: (Status?) -> Unit)

    fun getProfilesList(onResponse: (Status?, List<UserProfile>) -> Unit)

    fun refreshProfiles(onResponse: (Status) -> Unit)

    fun selectProfile(profileGuid: String?, pin: String, onResponse: (Status?, UserProfile?) -> Unit)
}

/**
 * Serves the screens through the game user manager once it is ready; when it cannot start, every
 * request is answered with INTERNAL_ERROR.
 */
class AuthRepositoryImpl : AuthRepository {

    /**
     * Emits the state now, then true on each login event and false on each logout event. The
     * listener is removed when the collector stops.
     */
    override fun loggedInsStatusFlow(): Flow<Boolean> = callbackFlow {
        val callback = object : GameUserManager.AuthFailureError() {
            override fun onLoginComplete(status: Status, profileGuid: String?, profileName: String?) {
                trySend(true)
            }

            override fun onLogoutComplete(status: Status, reason: String?) {
                trySend(false)
            }
        }
        // Kept so awaitClose can unregister the listener; it stays null when the manager never
        // became ready, and then awaitClose does nothing.
        var manager: GameUserManager? = null
        // When the manager cannot start, the flow closes without emitting, so collectors just
        // complete.
        withGameUserManager(TAG, "loggedInsStatusFlow", { close() }) {
            manager = it
            // Signed in is judged by whether the manager has a profile list. The value is sent
            // before the listener is registered.
            trySend(it.`Request$ResourceLocationType`() != null)
            it.NetworkError(callback)
        }
        awaitClose { manager?.JSONException(callback) }
    }

    override fun fetchLoginConfig(onResponse: (Status, NgpLoginConfigurationQuery.Data?) -> Unit) =
        withGameUserManager(TAG, "fetchLoginConfig", { onResponse(CommonStatus.INTERNAL_ERROR, null) }) {
            it.ParseError(object : GameUserManager.AuthFailureError() {
                override fun onLoginConfigResponse(status: Status, data: NgpLoginConfigurationQuery.Data?) = onResponse(status, data)
            })
        }

    override fun login(loginParams: LoginParams, onResponse: (Status?) -> Unit) =
        withGameUserManager(TAG, "login", { onResponse(CommonStatus.INTERNAL_ERROR) }) {
            it.ParseError(loginParams, object : GameUserManager.AuthFailureError() {
                override fun onLoginComplete(status: Status, profileGuid: String?, profileName: String?) = onResponse(status)
            })
        }

    override fun getProfilesList(onResponse: (Status?, List<UserProfile>) -> Unit) =
        withGameUserManager(TAG, "getProfilesList", { onResponse(CommonStatus.INTERNAL_ERROR, emptyList()) }) {
            // Reports OK even with no list, for example when nobody is signed in; the caller then
            // gets an empty list.
            onResponse(CommonStatus.OK, it.`Request$ResourceLocationType`()?.toList() ?: emptyList())
        }

    override fun refreshProfiles(onResponse: (Status) -> Unit) =
        withGameUserManager(TAG, "refreshProfiles", { onResponse(CommonStatus.INTERNAL_ERROR) }) {
            it.AuthFailureError(object : GameUserManager.AuthFailureError() {
                override fun onRefreshProfilesComplete(status: Status) = onResponse(status)
            })
        }

    override fun selectProfile(profileGuid: String?, pin: String, onResponse: (Status?, UserProfile?) -> Unit) =
        withGameUserManager(TAG, "selectProfile", { onResponse(CommonStatus.INTERNAL_ERROR, null) }) { manager ->
            manager.NetworkError(profileGuid, pin, object : GameUserManager.AuthFailureError() {
                // The profile returned is read from manager.ServerError() when the change
                // completes, not built from the guid and name the callback receives.
                override fun onProfileChangeComplete(status: Status, profileGuid: String?, profileName: String?, extra: String?) =
                    onResponse(status, manager.ServerError())
            })
        }

    companion object {
        const val TAG = "AuthRepository"
    }
}
