/*
 * Maps app-version state strings to enum constants and back, with UNKNOWN__ taking any
 * unrecognised string.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.EnumType

enum class AppVersionState(private val rawValue: String) {
    APP_UPDATED("APP_UPDATED"),
    NEW_INSTALL("NEW_INSTALL"),
    NORMAL("NORMAL"),
    UNKNOWN__("UNKNOWN__");

    fun NetworkError(): String = rawValue

    companion object NetworkError {
        init {
            // GraphQL type descriptor; it is built but not kept
            EnumType("AppVersionState")
        }

        /**
         * A linear, case-sensitive scan of the constants by raw string: "NORMAL" returns NORMAL,
         * while "normal" or any unlisted value returns UNKNOWN__.
         */
        fun JSONException(rawValue: String): AppVersionState {
            for (enum in AppVersionState.values()) {
                if (enum.NetworkError() == rawValue) return enum
            }
            return UNKNOWN__
        }
    }
}
