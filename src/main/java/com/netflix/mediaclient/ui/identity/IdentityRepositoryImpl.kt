/*
 * Serves the identity screen by waiting for a platform agent and then running handle and profile
 * requests against it. Each method registers an agent-ready listener and acts only in onReady or
 * onFailed. checkHandleAvailability and setHandle turn that callback into a suspending call with
 * suspendCoroutine. They run the request's JSONException() call on a new IO-dispatcher scope and
 * resume with its result. An agent failure or a thrown error becomes a result carrying
 * JSONException.Unknown and nulls, not an exception. getProfilesList stays callback-based and
 * stores the agent's current profile in currentProfile, which is this class's only state.
 */
package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.playeridentity.JSONException
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IdentityRepositoryImpl : IdentityRepository {
    /**
     * Set only in getProfilesList from the agent's ServerError() value. It is passed as the
     * current profile when the agent returns no profile array.
     */
    private var currentProfile: UserProfile? = null

    /**
     * The caller stays suspended until one listener branch resumes the continuation; nothing here
     * adds a timeout.
     */
    override suspend fun checkHandleAvailability(handle: String): CheckHandleAvailabilityRequest.Result = suspendCoroutine {
        NetflixPlatformProvider.registerAgentReadyListener(
            UserAgent::class.java,
            object : AgentReadyListener<UserAgent> {
                override fun onFailed() {
                    Log.NoConnectionError(TAG, "checkHandleAvailability registerAgentReadyListener failed")
                    // An unavailable agent is returned as a result with the Unknown error and a
                    // null second field rather than thrown.
                    it.resume(CheckHandleAvailabilityRequest.Result(JSONException.Unknown, null))
                }

                override fun onReady(agent: UserAgent) {
                    val request = CheckHandleAvailabilityRequest(agent, handle)
                    // The request runs in a new IO scope of its own, not tied to the caller's. A
                    // thrown error goes to the handler, which logs it and resumes with an Unknown result.
                    CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, throwable ->
                        Log.JSONException(TAG, "IdentityRepository Failed", throwable)
                        it.resume(CheckHandleAvailabilityRequest.Result(JSONException.Unknown, null))
                    }) {
                        // Whatever result this call returns, success or error, goes back to the
                        // caller unchanged.
                        val response = request.JSONException()
                        Log.NetworkError(TAG, "CheckHandleAvailabilityRequest $handle Response $response")
                        it.resume(response)
                    }
                }
            }
        )
    }

    /**
     * Callback form rather than suspending. On failure it reports INTERNAL_ERROR with an empty list
     * and a null current profile.
     */
    override fun getProfilesList(onResponse: (Status, List<UserProfile>, UserProfile?) -> Unit) {
        NetflixPlatformProvider.registerAgentReadyListener(
            GameUserManager::class.java,
            object : AgentReadyListener<GameUserManager> {
                override fun onFailed() {
                    Log.NoConnectionError(TAG, "getProfilesList NetflixPlatformProvider registerAgentReadyListener failed")
                    onResponse(CommonStatus.INTERNAL_ERROR, emptyList(), null)
                }

                override fun onReady(agent: GameUserManager) {
                    // A null array still reports OK, with an empty list; for example a null array
                    // gives (OK, [], currentProfile).
                    val profiles = agent.`Request$ResourceLocationType`()?.toList()
                    // The cache is updated before either callback below runs, so currentProfile is
                    // current when onResponse is called.
                    currentProfile = agent.ServerError()
                    profiles?.let {
                        onResponse(CommonStatus.OK, profiles, agent.ServerError())
                    } ?: onResponse(CommonStatus.OK, emptyList(), currentProfile)
                }
            }
        )
    }

    override suspend fun setHandle(handle: String): SetHandleRequest.Result = suspendCoroutine {
        NetflixPlatformProvider.registerAgentReadyListener(
            UserAgent::class.java,
            object : AgentReadyListener<UserAgent> {
                override fun onFailed() {
                    Log.NoConnectionError(TAG, "checkHandleAvailability registerAgentReadyListener failed")
                    // An agent failure here is also reported as Unknown, with both other fields
                    // null.
                    it.resume(SetHandleRequest.Result(JSONException.Unknown, null, null))
                }

                override fun onReady(agent: UserAgent) {
                    val request = SetHandleRequest(agent, handle)
                    CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, throwable ->
                        Log.JSONException(TAG, "IdentityRepository Failed", throwable)
                        it.resume(SetHandleRequest.Result(JSONException.Unknown, null, null))
                    }) {
                        val response = request.JSONException()
                        Log.NetworkError(TAG, "CheckHandleAvailabilityRequest $handle Response $response")
                        // The profile refresh runs after every completed request, whether or not
                        // the response reports success, and always before the caller resumes. If
                        // it throws, the handler resumes with Unknown instead of the response.
                        agent.refreshProfiles(null)
                        it.resume(response)
                    }
                }
            }
        )
    }

    companion object {
        /**
         * Log tag used by every message in this class.
         */
        const val TAG = "IdentityRepositoryImpl"
    }
}
