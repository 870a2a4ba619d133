/*
 * Holds two separate selection sets: the paging fields returned by NoConnectionError() and, in the
 * nested ValueFields object, a __typename with an optional value. The two objects share no state.
 * Each list is built once, on first use of its own object, and the same instance is returned on
 * every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object Request {
    /**
     * hasNextPage and hasPreviousPage are wrapped in notNull() and must be present. startCursor
     * and endCursor use the same type reference as the non-null text fields elsewhere but have no
     * notNull(), so either cursor may be null.
     */
    private val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "hasNextPage",
            type = com.netflix.nfgsdk.internal.graphql.data.d.ExtLogger.NoConnectionError.NetworkError().notNull()
        ).build(),
        CompiledField.Builder(
            name = "hasPreviousPage",
            type = com.netflix.nfgsdk.internal.graphql.data.d.ExtLogger.NoConnectionError.NetworkError().notNull()
        ).build(),
        CompiledField.Builder(
            name = "startCursor",
            type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException()
        ).build(),
        CompiledField.Builder(
            name = "endCursor",
            type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException()
        ).build()
    )

    fun NoConnectionError(): List<CompiledSelection> = fields

    object ValueFields {
        /**
         * __typename is selected here as a plain field with no inline fragment. The concrete type
         * is therefore read back but does not change which fields are selected; value has no
         * notNull() and may be null.
         */
        private val fields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                name = "__typename",
                type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
            ).build(),
            CompiledField.Builder(
                name = "value",
                type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException()
            ).build()
        )

        fun selections(): List<CompiledSelection> = fields
    }
}
