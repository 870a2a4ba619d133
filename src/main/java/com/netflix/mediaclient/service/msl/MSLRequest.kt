package com.netflix.mediaclient.service.msl

/**
 * A request sent through the MSL agent: its endpoint, its body and the headers that travel with it.
 */
interface MSLRequest {
    /** The kind of endpoint the request goes to (a `net.NetworkError`). */
    fun JSONException(): Any

    /** The request body. */
    fun getSession(): String

    /** The headers that travel with the request. */
    fun send(): MutableMap<String, String>

    /** Hands the request the MSL agent that will send it. */
    fun NetworkError(mslAgent: NoConnectionError)
}
