package com.netflix.mediaclient.service.msl.volley

import com.android.volley.Request.Priority

/**
 * An MSL request carrying a GraphQL operation; the request's priority comes from its priority header.
 */
abstract class GraphQLMSLVolleyRequest : MSLVolleyRequest<Any?>() {
    /** The raw request body. */
    abstract fun removeIfExclusiveContext(): String

    /** True when the request asks for the user's tokens. */
    abstract fun logPriorityEvent(): Boolean

    /** The name the request is reported under. */
    abstract fun dumpEvent(): String

    /** Told when the request is cancelled. */
    abstract fun shouldSample()

    /** Cancels the request. */
    fun ServerError() {
        cancel()
        shouldSample()
    }

    override fun getPriority(): Priority =
        Priority.values().firstOrNull { it.name == send()[PRIORITY_HEADER] } ?: Priority.NORMAL

    companion object {
        private const val PRIORITY_HEADER = "X-Netflix-Internal-Volley-Priority"
    }
}
