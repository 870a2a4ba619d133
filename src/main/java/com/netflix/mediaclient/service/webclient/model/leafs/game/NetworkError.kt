/*
 * Holds the outcome of a request as a nullable status, id and token plus two optional nested error
 * records, so callers must null-check each field before use.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.android.app.Status

/**
 * Result of an account request: its status plus optional limit and access-denied details.
 */
class NetworkError(
        val status: Status?,
        val id: String?,
        val token: String?,
        val authError: AuthFailureError?,
        val parseError: ParseError?,
) {
    data class AuthFailureError (val reason: String?, val localizedMessage: String?) {
        /**
         * Logs print this record under the label LimitError, with either field possibly shown as
         * null.
         */
        override fun toString(): String = "LimitError(reason=$reason, localizedMessage=$localizedMessage)"
    }

    data class ParseError(val action: String, val localizedMessage: String?) {
        /**
         * Logs print this record under the label AccessDeniedError; action is never null here.
         */
        override fun toString(): String = "AccessDeniedError(action=$action, localizedMessage=$localizedMessage)"
    }

    companion object
}
