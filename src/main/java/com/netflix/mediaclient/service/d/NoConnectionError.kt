package com.netflix.mediaclient.service.d

import com.android.volley.RequestQueue
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.msl.MSLRequest
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.service.webclient.volley.HttpsVolleyRequest
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.mediaclient.util.canSendEvent
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest

import io.reactivex.Observable
import io.reactivex.Observer

import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.util.ArrayList
import java.util.Collections

/**
 * A class that will launch and manage our core data plane components.
 */
class NoConnectionError : com.netflix.mediaclient.service.ParseError, NetworkError {

    private val networkManager: com.netflix.mediaclient.net.NoConnectionError

    private val apiEndpointRegistry: com.netflix.mediaclient.service.deviceauth.AuthFailureError

    private var graphQlRepository: com.netflix.nfgsdk.internal.graphql.a.ParseError? = null

    /**
     * Shared between NetworkError, which adds under the agent's monitor, and the MSL ready
     * listener; the list's own lock guards clear().
     */
    private val pendingRequests = Collections.synchronizedList(ArrayList<MSLVolleyRequest<*>>())
    private var queue: RequestQueue? = null

    private val agentReadyListener = object : AgentReadyListener<Agent> {
        override fun onReady(agent: Agent) {
            // Each held MSL request is passed back through NetworkError, which now sees the MSL
            // agent as ready and enqueues it.
            val held = synchronized(pendingRequests) {
                val copy = ArrayList(pendingRequests)
                pendingRequests.clear()
                copy
            }
            for (request in held) {
                NetworkError(request)
            }
        }

        override fun onFailed() {
            // On MSL failure every held request is discarded and never sent.
            synchronized(pendingRequests) {
                pendingRequests.clear()
            }
        }
    }

    /**
     * Create a new NetworkAgent with the given parameters
     */
    constructor(clientContext: PlatformClientContext, dependencies: List<String>, networkManager: com.netflix.mediaclient.net.NoConnectionError) : super(clientContext, dependencies) {
        this.networkManager = networkManager
        this.apiEndpointRegistry = com.netflix.mediaclient.service.deviceauth.AuthFailureError(clientContext)
    }

    /**
     * @return the GraphQL repository; fails if the agent has not been initialised yet.
     */
    override fun JSONException(): com.netflix.nfgsdk.internal.graphql.a.ParseError {
        // Throws until TimeoutError has assigned the repository.
        return graphQlRepository ?: throw IllegalStateException("Network agent null GraphQlRepository")
    }

    /**
     * Add a request to the data plane queue of the appropriate type. If the request cannot be
     * enqueued because the correct handing agent is not ready, the request is held until it is.
     *
     * @param request an instance of the Request class
     * @return true if the request was queued for execution, false if it was queued to wait for
     * another agent or if the request was rejected outright.
     */
    @Synchronized
    override fun NetworkError(request: NetflixDataRequest?): Boolean {
        // A null request is only logged and falls through to return false.
        if (request == null) {
            Log.JSONException("nf_networkAgent", "Request is null!")
        } else if (request is MSLVolleyRequest<*>) {
            // Handle requests that are destined for MSL Queue
            val mslRequest = request as MSLVolleyRequest<*>
            // The !! throws if no MSL agent can be obtained.
            val msl = a_().NoConnectionError(com.netflix.mediaclient.service.msl.NoConnectionError::class.java)!!
            // While MSL is not ready the request is held, not sent, and false is returned; the
            // ready listener resubmits it later.
            if (!msl.values()) {
                // MSL is not yet ready, save request for later.
                Log.JSONException("nf_networkAgent", "MSL agent is not ready, save request")
                pendingRequests.add(mslRequest)
                return false
            }

            Log.NetworkError("nf_networkAgent", "Adding MSL request " + RequestLabel.requestName(requestLabel, request) + " to queue...")
            val profileGuid = profileGuid(mslRequest)
            // A request carrying a non-empty profile guid that msl rejects is dropped with false
            // and is not held. Requests without a guid skip this check.
            if (!profileGuid.isNullOrEmpty() && !msl.NetworkError(profileGuid)) {
                return false
            }

            msl.NoConnectionError(request as MSLRequest)
            // queue is set only in TimeoutError, so calling this before initialisation throws
            // here.
            queue!!.add(mslRequest)
            return true
        } else if (request is HttpsVolleyRequest) {
            // Handle direct (non-MSL) requests.
            val volleyRequest = request as HttpsVolleyRequest
            Log.NetworkError("nf_networkAgent", "Adding direct request " + RequestLabel.requestName(requestLabel, request) + " to queue...")

            // apply common request parameters
            val deviceAuth = a_().NoConnectionError(DeviceAuthAgent::class.java)
            val logging = a_().NoConnectionError(com.netflix.mediaclient.service.logging.NoConnectionError::class.java)

            Log.NetworkError("nf_networkAgent", "Setting default timeout value for data request to $DATA_REQUEST_TIMEOUT_MS ms")
            // Every direct request gets the 10000 ms timeout before it is enqueued.
            volleyRequest.JSONException(com.netflix.msl.client.d.JSONException(DATA_REQUEST_TIMEOUT_MS))
            volleyRequest.JSONException(deviceAuth)
            volleyRequest.AuthFailureError(logging)
            volleyRequest.ParseError(apiEndpointRegistry)
            queue!!.add(volleyRequest)
            return true
        } else {
            // Guard against NetflixDataRequest implementations that are not handled here
            throw IllegalStateException("Not supported implementation of NetflixDataRequest: " + request.javaClass.simpleName)
        }

        // Only reached for a null request; the other branches return or throw.
        return false
    }

    override fun NoConnectionError(): String {
        return "network"
    }

    override fun ServerError(): com.netflix.mediaclient.net.NoConnectionError {
        return networkManager
    }

    /**
     * Initialises the GraphQL repository and the data request queue, then reports the agent as ready.
     */
    @Throws(KeyManagementException::class, KeyStoreException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class)
    override fun TimeoutError() {
        Log.NetworkError("nf_networkAgent", "DataRequestSenderImpl starting doInit.")

        // Check if we want to control our network speed.
        if (com.netflix.mediaclient.util.DeviceInfo.isDebug) {
            // This block runs only when the flag is set; otherwise the speed hook is never
            // configured.
            Log.NetworkError("nf_networkAgent", "setControlNetworkSpeed true")
            com.netflix.android.volley.d.JSONException.NoConnectionError()
            com.netflix.mediaclient.net.d.JSONException.AuthFailureError

            // Get our application context
            val context = AuthFailureError().ParseError()
            // Get the speed setting that the user requested
            val speedSetting = canSendEvent.AuthFailureError(context, "debug_network_speed_key", com.netflix.mediaclient.net.d.NetworkError.NoLimit.AuthFailureError())
            val selectedSetting = com.netflix.mediaclient.net.d.NetworkError.JSONException(speedSetting).AuthFailureError()
            // The user's selected speed.
            val selectedNetworkSpeed = com.netflix.mediaclient.net.d.NetworkError.JSONException(selectedSetting).JSONException()
            Log.NetworkError(LOG_TAG_NETWORKSPEEDCONTROL, "selected speedInBitsPerSecond = $selectedNetworkSpeed")

            com.netflix.android.volley.d.NetworkError.NetworkError(selectedNetworkSpeed)
        }
        //
        // Set up the GraphQL repository
        //
        val mslClient = com.netflix.mediaclient.service.d.canSendEvent(apiEndpointRegistry.NetworkError().toString(), this)

        // Must be assigned before JSONException() is called, which throws while this is null.
        graphQlRepository = com.netflix.nfgsdk.internal.graphql.impl.NetworkError(
                com.netflix.nfgsdk.internal.graphql.impl.b.NoConnectionError(mslClient),
                ApolloDestroyedObservable())

        // Get the MSL agent to attach our listener.
        val msl = a_().NoConnectionError(com.netflix.mediaclient.service.msl.NoConnectionError::class.java)!!
        // Registers the listener that resubmits or discards requests held while MSL was not ready.
        msl.AuthFailureError(agentReadyListener)

        Log.NetworkError("nf_networkAgent", "Creating data request queue " +
                "with threadPoolsize of " + THREADPOOL_SIZE)

        // create Queue using Direct Volley lib
        val requestQueue = networkManager.ParseError(
                com.android.volley.toolbox.NoCache(),
                com.netflix.mediaclient.service.d.AuthFailureError(AuthFailureError().ParseError(),
                        com.netflix.mediaclient.service.msl.volley.NetworkError(AuthFailureError().ParseError(), networkManager, DATA_REQUEST_TIMEOUT_MS)),
                "msl")
        requestQueue.start()
        // Only this assignment sets queue, so NetworkError needs it done before it enqueues
        // anything.
        queue = requestQueue
        Log.NetworkError("nf_networkAgent", "DataRequestSenderImpl doInit completed.")

        // Call the base class's doInit()
        NoConnectionError(com.netflix.mediaclient.android.app.CommonStatus.OK)
    }

    override fun valueOf(): com.netflix.mediaclient.service.webclient.NoConnectionError {
        return apiEndpointRegistry
    }

    /**
     * Only NetflixApolloMslVolleyRequest can carry a guid. Any exception from send() or the String
     * cast yields null, which skips the guid check in NetworkError.
     */
    private fun profileGuid(request: MSLVolleyRequest<*>): String? {
        var profileGuid: String? = null
        if (request is NetflixApolloMslVolleyRequest) {
            try {
                val encodedParams = request.send()
                val kEY = "X-Netflix-Internal-Profile-Guid"
                profileGuid = encodedParams[kEY] as String?
            } catch (e: Exception) {
                // No profile guid available; the request is sent without one.
            }

        }
        return profileGuid
    }

    private class RequestLabel {
        private fun describe(request: NetflixDataRequest): String {
            // Use the class's simple name when init accepts it; otherwise fall back to
            // what a direct request reports about itself.
            return if (StringUtils.isNotEmpty(request.javaClass.simpleName))
                request.javaClass.simpleName
            else if (request is HttpsVolleyRequest)
                when (val url: Any? = request.JSONException()) {
                    is String -> url
                    // A null URL gives an empty label rather than the text "null".
                    null -> ""
                    else -> url.toString()
                }
            else ""

        }
        companion object {
            fun requestName(e: RequestLabel, request: NetflixDataRequest): String {
                return e.describe(request)
            }
        }
    }

    /**
     * Destroy signal handed to the GraphQL client; it only logs when subscribed to.
     */
    class ApolloDestroyedObservable internal constructor() : Observable<Unit>() {
        override fun subscribeActual(observer: Observer<in Unit>) {
            Log.NetworkError("nf_networkAgent", "NetflixApolloClient destroyed")
        }
    }

    companion object {
        /**
         * One shared instance, because requestName needs a RequestLabel to reach the private
         * describe.
         */
        private val requestLabel = RequestLabel()

        /**
         * 10 seconds
         */
        private const val DATA_REQUEST_TIMEOUT_MS = 10000
        /**
         * Used instead of the agent's usual tag, so speed-control log lines can be filtered on
         * their own.
         */
        private const val LOG_TAG_NETWORKSPEEDCONTROL = "nf_networkSpeedControl"
        private const val THREADPOOL_SIZE = 4
    }
}
