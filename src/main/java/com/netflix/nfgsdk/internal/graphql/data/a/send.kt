/*
 * Builds the Apollo compiled selection tree for ngpLeaderboard_previousOccurrence, which is looked
 * up by the leaderboardName variable and returns the leaderboard's name and its topEntries. The
 * lists nest bottom-up and, because they are object property initializers, each must stay declared
 * after the lists it contains. The entries connection fragment takes its fields from a list built
 * in another object, so a change to that list changes this tree and the one in sendPriority alike.
 * JSONException returns the shared root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.d.getLoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.d.setImp

object send {
    private val leaderboardEntriesSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(ofType = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException())
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "NGPLeaderboard_EntriesConnection",
            possibleTypes = listOf("NGPLeaderboard_EntriesConnection")
        ).selections(
            selections = com.netflix.nfgsdk.internal.graphql.data.fragment.b.valueOf.NoConnectionError()
        ).build()
    )

    /**
     * topEntries passes the maxEntries variable as its first argument, so maxEntries = 10 requests
     * topEntries(first: 10). Unlike name, this field has no not-null wrapper and can be null.
     */
    private val leaderboardSelections = listOf(
        CompiledField.Builder(
            name = "name",
            type = CompiledNotNullType(ofType = com.netflix.nfgsdk.internal.graphql.data.d.Logger.ParseError.NoConnectionError())
        ).build(),
        CompiledField.Builder(
            name = "topEntries",
            type = setImp.ParseError.ParseError()
        ).arguments(
            listOf(
                CompiledArgument(
                    name = "first",
                    value = CompiledVariable("maxEntries")
                )
            )
        ).selections(
            leaderboardEntriesSelections
        ).build()
    )

    /**
     * The NGPLeaderboard fragment applies only when __typename equals that exact name; any other
     * returned type keeps only __typename.
     */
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
            name = "ngpLeaderboard_previousOccurrence",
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
    fun JSONException(): List<CompiledSelection> {
        return rootSelections
    }
}
