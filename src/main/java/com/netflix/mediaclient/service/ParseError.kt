package com.netflix.mediaclient.service

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * Base of the platform's agents. The platform gives each agent the registry, then starts it; the
 * agent does its own work in TimeoutError and reports the outcome through NoConnectionError(status).
 */
abstract class ParseError(
    private val clientContext: PlatformClientContext,
    private val dependencies: List<String>
) : Agent {
    private var registry: JSONException? = null
    private val handler = Handler(Looper.getMainLooper())
    private var statusListener: AgentStatusListener? = null
    private var initStatus: Status? = null
    private val readyListeners = ArrayList<AgentReadyListener<in Agent>>()

    /** Hands the agent the registry of all agents, before it starts. */
    open fun AuthFailureError(agentRepository: JSONException) {
        registry = agentRepository
    }

    /** The registry of all agents. */
    open fun a_(): JSONException = registry ?: throw IllegalStateException("agent ${NoConnectionError()} not initialized")

    /** The handler the agent works on. */
    fun b_(): Handler = handler

    /** The application context. */
    fun c_(): Context = clientContext.ParseError()

    /** Names the agent in log lines. */
    fun d_(): String = NoConnectionError()

    override fun AuthFailureError(): PlatformClientContext = clientContext

    /** The GraphQL repository: requests go through the network agent. */
    open fun JSONException(): com.netflix.nfgsdk.internal.graphql.a.ParseError =
        a_().NoConnectionError(com.netflix.mediaclient.service.d.NetworkError::class.java)!!.JSONException()

    fun dependsOn(name: String): Boolean = dependencies.contains(name)

    fun dependencies(): List<String> = dependencies

    /** True once the agent's start has ended, well or not. */
    val isInitialized: Boolean
        get() = initStatus != null

    override fun values(): Boolean = initStatus?.NoConnectionError() == true

    /** The agent's own start; it ends by calling NoConnectionError(status). */
    @Throws(Exception::class)
    protected abstract fun TimeoutError()

    /** Starts the agent on its handler; the listener hears the outcome. */
    fun start(listener: AgentStatusListener) {
        statusListener = listener
        handler.post {
            try {
                TimeoutError()
            } catch (e: Exception) {
                Log.NoConnectionError(TAG, e, "agent ${NoConnectionError()} failed to start")
                NoConnectionError(NetflixStatus(StatusCode.INTERNAL_ERROR).apply { NetworkError(e.toString()) })
            }
        }
    }

    /** Ends the agent's start with the status; the listeners hear it on the main thread. */
    fun NoConnectionError(status: Status) {
        handler.post {
            if (initStatus != null) {
                Log.JSONException(TAG, "agent ${NoConnectionError()} already reported $initStatus")
                return@post
            }
            initStatus = status
            statusListener?.onAgentInit(this, status)
            val listeners = ArrayList(readyListeners)
            readyListeners.clear()
            listeners.forEach { notifyReady(it) }
        }
    }

    /** Tells the listener when the agent is ready, or that it failed; at once if its start has ended. */
    fun AuthFailureError(listener: AgentReadyListener<in Agent>) {
        handler.post {
            if (initStatus == null) readyListeners.add(listener) else notifyReady(listener)
        }
    }

    private fun notifyReady(listener: AgentReadyListener<in Agent>) {
        if (values()) listener.onReady(this) else listener.onFailed()
    }

    companion object {
        private const val TAG = "nf_agent"
    }
}
