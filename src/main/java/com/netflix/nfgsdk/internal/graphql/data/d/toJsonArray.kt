/*
 * Holds the GraphQL union type SSOTokenRenewalOutcome, whose two member object types come from
 * RemovedContext and addItself.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class toJsonArray {
    companion object ParseError {
        private val type: UnionType = UnionType(
            "SSOTokenRenewalOutcome",
            RemovedContext.JSONException.NoConnectionError(),
            addItself.JSONException.NetworkError()
        )

        @JvmStatic
        fun ParseError(): UnionType = type

        /**
         * Alias returning the same instance as ParseError().
         */
        fun NetworkError(): UnionType = ParseError()
    }
}
