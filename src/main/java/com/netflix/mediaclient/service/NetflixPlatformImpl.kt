/*
 * Starts a set of service agents and reports one overall result. The constructor hands every agent
 * the shared registry. initialize() starts the agents with a 90-second timeout, and agentListener
 * starts dependents as each agent succeeds. The first of all-done, agent failure or timeout goes
 * through finishInit, which stores the result, cancels the timeout, notifies queued callbacks and
 * reports the status. Callbacks registered after that get the stored result at once. When a status
 * passes NoConnectionError(), a connectivity receiver runs a debounced check that flushes pending
 * network events.
 */
package com.netflix.mediaclient.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.logging.NetworkEventLogger
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ServerError
import com.netflix.mediaclient.util.ContextUtils
import com.netflix.mediaclient.util.ThreadUtils
import com.netflix.mediaclient.util.tracking.StartupTracker
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Agents in agentToInitializeOnError receive the registry like the others, but they are started
 * only when some agent reports a failed status.
 */
class NetflixPlatformImpl(
    private val clientContext: PlatformClientContext,
    agents: List<Agent>,
    agentToInitializeOnError: List<Agent>
) : NetflixPlatform {

    /**
     * This is assigned in init after both agent lists receive the registry, and agentListener,
     * completeIfAllInitialized and handleFailedAgent read it.
     */
    private lateinit var agentInitializer: AgentInitializer

    private lateinit var mainHandler: Handler

    /**
     * AtomicBoolean to track the initialization of services agent.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * The NO_CONNECTION default is only a placeholder. AuthFailureError reads this field only
     * after initialized is true, and by then finishInit has overwritten it.
     */
    private var initResult = InitResult(CommonStatus.NO_CONNECTION, null)
    /**
     * This guard stops a second initialize while one is running, and finishInit clears it.
     */
    private val initStarted = AtomicBoolean(false)
    /**
     * This is a set, so a client registered twice before completion is notified once.
     * notifyCallbacks empties it after the single report.
     */
    private val pendingCallbacks: MutableSet<valueOf> = HashSet<valueOf>()

    private val initTimeoutTask = Runnable { onInitTimeout() }

    private val agentListener = object : AgentStatusListener {
        // When an agent succeeds, its dependents are started with this same listener, so the chain
        // continues. Only an agent with no dependents triggers the all-initialized check, so
        // completion is noticed when the last agent in the chain reports.
        override fun onAgentInit(agent: Agent, status: Status) {
            ThreadUtils.checkState()
            // A true result means handleFailedAgent has already started the error batch and
            // finished init with the failure.
            if (!handleFailedAgent(agent, status, this)) {
                Log.AuthFailureError(TAG, "Service agent successfully initiated: " + agent.NoConnectionError())
                val agentInitializer = agentInitializer
                val dependents = agentInitializer.dependentsOf(agent.NoConnectionError())
                if (dependents.isEmpty()) {
                    Log.AuthFailureError(TAG, "No dependencies on service " + agent.NoConnectionError() + ", check if we are done.")
                    completeIfAllInitialized()
                } else {
                    Log.AuthFailureError(TAG, "Service " + agent.NoConnectionError() + " has " + dependents.size + " services that depended on it.")
                    for (a in dependents) {
                        if (a.dependsOn(agent.NoConnectionError())) {
                            Log.AuthFailureError(TAG, "Service agent initialization started: " + a.NoConnectionError())
                            (a as ParseError).start(this)
                        }
                    }
                }
            }
        }
    }

    private val serviceRegistry: JSONException

    /*
    It is received on the main thread.
     */
    private val networkChangeReceiver = object : BroadcastReceiver() {
        // Removing the pending check before reposting it coalesces a burst of connectivity
        // broadcasts. Only one check runs, one second after the last broadcast.
        public override fun onReceive(context: Context, intent: Intent) {
            Log.NetworkError(TAG, "mNetworkChangeReceiver onReceive")
            mainHandler.removeCallbacks(mNetworkCheckTask)
            // Wait 1 sec before checking the network status
            mainHandler.postDelayed(mNetworkCheckTask, 1000L)
        }
    }

    /**
     * This is declared after the receiver, but it is only dereferenced when onReceive runs, and by
     * then construction has set it.
     */
    private val mNetworkCheckTask = Runnable { onNetworkChange() }

    /**
     * Reports the final init status once and notifies the registered callbacks.
     */
    @Synchronized
    private fun finishInit(status: Status, message: String?, failedAgent: Agent?) {
        ThreadUtils.checkState()
        // Clearing this flag ends the in-progress state. After that, initialize is blocked by
        // initialized instead.
        initStarted.set(false)
        if (status.NoConnectionError()) {
            val clientContext = ClientContextHolder.clientContext
            clientContext!!.ParseError().registerReceiver(
                networkChangeReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }
        // Success, agent failure and timeout can each reach this point. getAndSet lets only the
        // first caller record and report a result, and every later call stops here.
        if (initialized.getAndSet(true)) {
            Log.JSONException(TAG, "We already reported initialization status for service provider!")
            return
        }
        initResult = InitResult(status, failedAgent)
        // Cancelling the timeout keeps onInitTimeout from running after a result has already been
        // reported.
        mainHandler.removeCallbacks(initTimeoutTask)
        notifyCallbacks(status)
        // A failed status is logged as an ErrorOccurred event. The event carries the game play
        // session id taken from NetflixPlatformProvider.
        if (status.AuthFailureError()) {
            Logger.logEvent(
                ErrorOccurred(
                    ErrorType.drm,
                    ErrorDetails(
                    status.ParseError().AuthFailureError().toString(),
                    status.ParseError().name,
                    null,
                    Log.getStackTraceString(null),
                    null
                ),
                    NetflixPlatformProvider.getGamePlaySessionId()
                ) as DiscreteEvent
            )
        }
        val context = clientContext.ParseError()
        InitStatusReporter.reportStatus(context, status)
        StartupTracker.instance.onInitFinished()
    }

    /**
     * Sets up the [ServiceRegistry] and the [AgentInitializer] and initializes each
     * service agent with the registry.
     */
    init {
        ThreadUtils.checkState()
        mainHandler = Handler(Looper.getMainLooper())
        // The registry must exist before initializeAgents runs, because each agent receives it
        // there. The AgentInitializer is built only after both lists have received it.
        serviceRegistry = ServiceRegistryImpl(clientContext, agents)
        initializeAgents(agents)
        initializeAgents(agentToInitializeOnError)
        agentInitializer = AgentInitializer(agents, agentToInitializeOnError)
        // finishInit and onNetworkChange read the context back from this holder and dereference it
        // with !!.
        ClientContextHolder.clientContext = clientContext
        ContextUtils.initialize(clientContext.ParseError())
    }

    private fun notifyCallbacks(status: Status) {
        Log.AuthFailureError(TAG, "Invoking InitCallbacks...")
        for (cb in pendingCallbacks) {
            if (status.NoConnectionError()) {
                // On success, each callback receives the UserAgent looked up in the registry. The
                // !! throws if no UserAgent is registered.
                cb.onInitialized(serviceRegistry.NoConnectionError(UserAgent::class.java)!!)
            } else {
                cb.onInitializationFailed(status)
            }
        }
        pendingCallbacks.clear()
    }

    /**
     * Initialize all service agents with the [ServiceRegistry]
     */
    private fun initializeAgents(agents: List<Agent>) {
        for (a in agents) {
            (a as ParseError).AuthFailureError(serviceRegistry)
        }
    }

    override fun NetworkError(): JSONException = serviceRegistry

    /**
     * Register a callback to be notified when this [NetflixPlatform] is ready for use.
     */
    override fun AuthFailureError(client: valueOf) {
        Log.NetworkError(NetflixPlatformImpl.TAG, "registerCallback, client: " + client.hashCode())
        // A client registered after completion has the stored result replayed to it straight away
        // instead of being queued.
        if (initialized.get()) {
            if (initResult.status.NoConnectionError()) {
                client.onInitialized(serviceRegistry.NoConnectionError(UserAgent::class.java)!!)
            } else {
                client.onInitializationFailed(initResult.status)
            }
        } else {
            pendingCallbacks.add(client)
        }
    }

    /**
     * Registers a listener that is notified when the agent of the given class is ready.
     */
    fun <T : Agent> addAgentReadyListener(clazz: Class<T>, listener: AgentReadyListener<in T>) {
        ThreadUtils.checkState()
        serviceRegistry.registerListener(clazz, listener)
    }

    @Synchronized
    override fun initialize() {
        // This check runs first. So a call made after completion sets initStarted and returns at
        // the initialized check, and any later calls stop here.
        if (initStarted.getAndSet(true)) {
            Log.NetworkError(TAG, "init already in progress")
            return
        }
        if (initialized.get()) {
            Log.JSONException(TAG, "init already done.")
            return
        }
        // validate and prepare run before the timeout is posted. The 90000 ms delay matches the 90
        // seconds in the log line below.
        agentInitializer.validate()
        agentInitializer.prepare()
        mainHandler.postDelayed(initTimeoutTask, 90000)
        // Only the agents returned by agents() are started here. Their dependents are started
        // later by agentListener as each prerequisite succeeds.
        val agents: Iterable<Agent?> = agentInitializer.agents()
        for (a in agents) {
            (a as ParseError).start(agentListener)
        }
        Log.NetworkError(TAG, "Service has " + 90 + " seconds to init or else we fail...")
    }

    /**
     * Declares init as failed when the agents did not finish in time.
     */
    private fun onInitTimeout() {
        Log.AuthFailureError(TAG, "Service init has timed out")
        // A timeout reports no failed agent, so initResult records null for it.
        finishInit(CommonStatus.INIT_SERVICE_TIMEOUT, TIMEOUT, null)
    }

    /**
     * Reports success once all service agents are initialized.
     */
    private fun completeIfAllInitialized() {
        val agentInitializer = agentInitializer
        if (agentInitializer.isAllInitialized) {
            Log.AuthFailureError(TAG, "All service agents are initialized, report")
            finishInit(CommonStatus.OK, "", null)
        }
    }

    /**
     * If the agent failed, starts the agents of the error batch and reports the failure.
     *
     * @return true when the agent failed
     */
    private fun handleFailedAgent(agent: Agent, status: Status, listener: AgentStatusListener): Boolean {
        if (status.AuthFailureError()) {
            Log.NoConnectionError(TAG, "Service provider init failed with ServiceAgent " + agent.NoConnectionError() + ", statusCode= " + status.ParseError())
            val agentInitializer = agentInitializer
            // Agents in the error batch are started with the caller's listener, and ones already
            // initialized are skipped. Each of those then reports back through onAgentInit like
            // any other agent.
            val errorBatch = agentInitializer.agentsToInitOnError
            for (a in errorBatch) {
                if (!a.isInitialized) {
                    a.start(listener)
                } else {
                    Log.JSONException(TAG, "Agent " + a.NoConnectionError() + " from error batch already initialized!")
                }
            }
            // The failure is reported after the error batch starts. If a result was already
            // reported, finishInit returns early and this failure is not recorded.
            finishInit(status, "failedAgent=" + agent.NoConnectionError(), agent)
            return true
        }
        return false
    }

    /**
     * Checks the active network after a network change and sends pending network events.
     */
    private fun onNetworkChange() {
        Log.NetworkError(NetflixPlatformImpl.TAG, "onNetworkChange")
        val clientContext = ClientContextHolder.clientContext
        val networkInfo = ServerError.getActiveNetworkInfo(clientContext!!.ParseError())
        // A null result means there is no active network, and the type mapping is skipped.
        if (networkInfo != null) {
            when (networkInfo.type) {
                ConnectivityManager.TYPE_WIFI -> ServerError.NetworkType.wifi
                ConnectivityManager.TYPE_ETHERNET -> ServerError.NetworkType.wired
                else -> ServerError.NetworkType.mobile
            }
        }

        // Only push network events if there are already logged events to share.
        val logger = serviceRegistry.NoConnectionError(NetworkEventLogger::class.java)!!
        // Network events are sent only when the logger already holds pending events.
        if (logger.hasPendingEvents()) {
            logger.send()
        }
    }

    companion object {
        private const val TAG = "nf_NetflixPlatformImpl"

        /**
         * This value is passed as the message argument for the timeout case.
         */
        private const val TIMEOUT = "timeout"
    }
}
