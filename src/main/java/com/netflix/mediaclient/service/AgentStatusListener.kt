package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status

/**
 * Told by an agent when its start has ended, with the outcome.
 */
interface AgentStatusListener {
    fun onAgentInit(agent: Agent, status: Status)
}
