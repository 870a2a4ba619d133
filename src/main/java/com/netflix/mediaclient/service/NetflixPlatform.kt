package com.netflix.mediaclient.service

/**
 * The platform: the agents, started together.
 */
interface NetflixPlatform {
    /** The registry of the agents. */
    fun NetworkError(): JSONException

    /** Tells the callback when the platform has started, at once if it already has. */
    fun AuthFailureError(client: valueOf)

    /** Starts the agents. */
    fun initialize()
}
