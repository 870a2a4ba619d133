package com.netflix.mediaclient.service

/**
 * Told once when an agent has started, or that it failed to.
 */
interface AgentReadyListener<T> {
    fun onReady(agent: T)

    fun onFailed()
}
