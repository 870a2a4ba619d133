/*
 * Builds the Apollo compiled selection tree for ngpLeaderboard, which is looked up by the
 * leaderboardName variable and returns the leaderboard's name and its playerCentricEntries. It has
 * the same shape as send.kt except for two points: the root field name, and the entries field,
 * which here takes maxEntries under that same argument name instead of first. The lists are
 * property initializers nested bottom-up, so each must follow its children. NoConnectionError
 * returns the shared root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.d.getLoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.d.getPlatform

object sendPriority {
    /**
     * Reuses the same externally built entries field list as send.kt, so both trees share the
     * fields selected for an entries connection.
     */
    private val entriesSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(ofType = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException())
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPLeaderboard_EntriesConnection",
            possibleTypes = listOf("NGPLeaderboard_EntriesConnection")
        ).selections(
            com.netflix.nfgsdk.internal.graphql.data.fragment.b.valueOf.NoConnectionError()
        ).build()
    )

    /**
     * maxEntries is forwarded under its own name, so maxEntries = 5 becomes
     * playerCentricEntries(maxEntries: 5). Unlike name, this field is nullable.
     */
    private val leaderboardSelections = listOf(
        CompiledField.Builder(
            name = "name",
            type = CompiledNotNullType(ofType = com.netflix.nfgsdk.internal.graphql.data.d.Logger.ParseError.NoConnectionError())
        ).build(),
        CompiledField.Builder(
            name = "playerCentricEntries",
            type = getPlatform.NetworkError.NetworkError()
        ).arguments(
            listOf(
                CompiledArgument(
                    name = "maxEntries",
                    value = CompiledVariable("maxEntries")
                )
            )
        ).selections(
            entriesSelections
        ).build()
    )

    private val leaderboardFragmentSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(ofType = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException())
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPLeaderboard",
            possibleTypes = listOf("NGPLeaderboard")
        ).selections(
            leaderboardSelections
        ).build()
    )

    private val rootSelections = listOf(
        CompiledField.Builder(
            name = "ngpLeaderboard",
            type = getLoggingSchema.JSONException.NoConnectionError()
        ).arguments(
            listOf(
                CompiledArgument(
                    name = "leaderboardName",
                    value = CompiledVariable("leaderboardName")
                )
            )
        ).selections(
            leaderboardFragmentSelections
        ).build()
    )

    @JvmStatic
    fun NoConnectionError(): List<CompiledSelection> {
        return rootSelections
    }
}
