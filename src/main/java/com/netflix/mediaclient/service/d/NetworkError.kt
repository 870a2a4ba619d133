/*
 * Declares an agent contract with three accessors, plus a companion flag that is computed once and
 * is always true.
 */
package com.netflix.mediaclient.service.d

import com.netflix.mediaclient.service.Agent

interface NetworkError : Agent, ParseError {

    override fun JSONException(): com.netflix.nfgsdk.internal.graphql.a.ParseError

    fun ServerError(): com.netflix.mediaclient.net.NoConnectionError

    fun valueOf(): com.netflix.mediaclient.service.webclient.NoConnectionError

    /**
     * The private constructor means the companion's single instance is the only one ever created.
     */
    class NetworkErrorKind private constructor() {
        companion object {
            val noConnectionError = NetworkErrorKind()
        }
    }

    companion object {
        /**
         * Set once, when the companion is first accessed, by calling begin below.
         */
        val begin = begin()
        fun begin(): Boolean {
            val begin: Boolean?

            val instance = NetworkErrorKind.noConnectionError

            begin = true

            return begin
        }
    }
}
