/*
 * Builds the platform's agent list, where each agent is given the names of the agents it needs
 * started first, and wraps the list in NetflixPlatformImpl with no agents reserved for errors.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * Builds the platform with its agents, each naming the agents it needs started first.
 */
object NetflixPlatformFactory {
    @JvmStatic
    fun createNetflixPlatform(clientContext: PlatformClientContext): NetflixPlatformImpl {
        // Dependency strings must equal other agents' names, since AgentInitializer.validate fails
        // on a name no agent has. For example, "deviceAuth" matches DeviceAuthAgent and "config"
        // matches the config agent, which itself needs "msl".
        val agents = listOf<Agent>(
            DeviceAuthAgent(clientContext, emptyList()),
            com.netflix.mediaclient.service.logging.NoConnectionError(clientContext, emptyList()),
            com.netflix.mediaclient.service.d.NoConnectionError(clientContext, emptyList(), com.netflix.mediaclient.net.NoConnectionError()),
            com.netflix.mediaclient.service.msl.NoConnectionError(clientContext, listOf("network")),
            com.netflix.mediaclient.service.c.ParseError(clientContext, listOf("msl")),
            com.netflix.nfgsdk.internal.g.NetworkError(clientContext, emptyList()),
            Request(clientContext, emptyList()),
            com.netflix.mediaclient.service.user.UserAgentImpl(clientContext, listOf("deviceAuth", "logging", "msl", "config")),
            com.netflix.mediaclient.service.user.GameUserManagerImpl(clientContext, listOf("user")),
        )
        return NetflixPlatformImpl(clientContext, agents, emptyList())
    }
}
