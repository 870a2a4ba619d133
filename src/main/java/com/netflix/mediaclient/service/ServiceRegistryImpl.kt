/*
 * Looks up agents from the list given at construction, by class or by name, and hands ready
 * listeners to the agent found. It also holds the shared store, opened lazily, and an activity
 * tracker that registers its callbacks when the registry is built.
 */
package com.netflix.mediaclient.service

import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * Finds the platform's agents by class or by name.
 */
class ServiceRegistryImpl(
    private val clientContext: PlatformClientContext,
    private val agents: List<Agent>
) : JSONException {

    override fun <T> NoConnectionError(clazz: Class<T>?): T? {
        if (clazz == null) {
            return null
        }
        // The first match in list order wins, so asking for Agent itself returns the first agent
        // in the list.
        return agents.firstOrNull { clazz.isInstance(it) }?.let { clazz.cast(it) }
    }

    private val ngpStore by lazy { NgpStoreApi(clientContext.ParseError()) }

    override fun AuthFailureError(): NgpStoreApi = ngpStore

    /** Made with the platform, so it sees the game's activity come to the front. */
    private val activityTracker =
        com.netflix.mediaclient.android.app.ParseError(clientContext.ParseError().applicationContext as android.app.Application)

    override fun NoConnectionError(): com.netflix.mediaclient.android.app.ParseError = activityTracker

    override fun AuthFailureError(name: String): Agent? = agents.firstOrNull { it.NoConnectionError() == name }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Agent> registerListener(clazz: Class<T>, listener: AgentReadyListener<in T>) {
        // The cast takes the agent as the ParseError base, which holds the ready listeners. With
        // no agent of that class, the listener fails at once instead of never hearing.
        val agent = NoConnectionError(clazz) as ParseError?
        if (agent == null) {
            listener.onFailed()
        } else {
            agent.AuthFailureError(listener as AgentReadyListener<in Agent>)
        }
    }
}
