/*
 * Base for requests sent straight over HTTPS as a Volley Request that yields a String. The network
 * agent injects a retry policy, a device-auth agent, a logging agent and an endpoint registry
 * through the setters. The three protected fields stay null until their setters run, so subclasses
 * must allow for null.
 */
package com.netflix.mediaclient.service.webclient.volley

import com.android.volley.RetryPolicy
import com.netflix.android.volley.Request
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.servicemgr.NetflixDataRequest

/**
 * A request sent directly over HTTPS, without MSL; the network agent hands it the agents and endpoints it uses.
 */
abstract class HttpsVolleyRequest(method: Int, url: String) : Request<String>(method, url, null), NetflixDataRequest {
    protected var deviceAuthAgent: DeviceAuthAgent? = null
    protected var loggingAgent: com.netflix.mediaclient.service.logging.NoConnectionError? = null
    protected var endpoints: com.netflix.mediaclient.service.webclient.NoConnectionError? = null

    /**
     * Replaces the retry policy inherited from Volley's Request.
     */
    fun JSONException(policy: RetryPolicy) {
        retryPolicy = policy
    }

    /**
     * A null agent is accepted and simply clears the field.
     */
    fun JSONException(agent: DeviceAuthAgent?) {
        deviceAuthAgent = agent
    }

    fun AuthFailureError(agent: com.netflix.mediaclient.service.logging.NoConnectionError?) {
        loggingAgent = agent
    }

    fun ParseError(registry: com.netflix.mediaclient.service.webclient.NoConnectionError) {
        endpoints = registry
    }

    /** The request's URL. */
    fun JSONException(): Any? = url
}
