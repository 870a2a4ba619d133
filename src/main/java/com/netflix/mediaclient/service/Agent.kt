package com.netflix.mediaclient.service

import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * A service of the platform. The platform starts every agent once, after the agents it depends on.
 */
interface Agent {
    /** The agent's name; other agents name it in their dependencies. */
    fun NoConnectionError(): String

    /** The client context the agent runs in. */
    fun AuthFailureError(): PlatformClientContext

    /** True once the agent has started successfully. */
    fun values(): Boolean
}
