/*
 * Builds the selection set for a stat value result whose concrete type, one of three, is named by
 * __typename. Only NGPStat_StatValueSuccess brings data, statDefinitionName and
 * aggregatedStatValue; the two error types select nothing beyond __typename. All three branches
 * are joined in allSelections, which JSONException() returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object NetworkError {
    private val successSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "statDefinitionName",
            type = com.netflix.nfgsdk.internal.graphql.data.d.Logger.ParseError.NoConnectionError().notNull()
        ).build(),
        CompiledField.Builder(
            name = "aggregatedStatValue",
            type = com.netflix.nfgsdk.internal.graphql.data.d.getSession.AuthFailureError.AuthFailureError().notNull()
        ).build()
    )

    /**
     * The two error lists hold the same single __typename field, so a reader can tell an unknown
     * stat definition from a value that was not found only by the type name.
     */
    private val unknownErrorSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
        ).build()
    )

    private val notFoundSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
        ).build()
    )

    /**
     * Must stay below the three branch lists, since the object's properties initialize in
     * declaration order. For a response object typed NGPStat_StatValueNotFoundError, the top-level
     * __typename and the not-found fragment's __typename are the same field, so the result holds
     * just that type name.
     */
    private val allSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPStat_StatValueSuccess",
            possibleTypes = listOf("NGPStat_StatValueSuccess")
        ).selections(
            selections = successSelections
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPStat_UnknownStatDefinitionError",
            possibleTypes = listOf("NGPStat_UnknownStatDefinitionError")
        ).selections(
            selections = unknownErrorSelections
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPStat_StatValueNotFoundError",
            possibleTypes = listOf("NGPStat_StatValueNotFoundError")
        ).selections(
            selections = notFoundSelections
        ).build()
    )

    /**
     * Returns the shared allSelections instance rather than a new list.
     */
    fun JSONException(): List<CompiledSelection> = allSelections
}
