/*
 * Holds the response shape for a window of entries in the previous occurrence of a leaderboard,
 * selected by the leaderboardName and maxEntries variables. Private lists nest from the innermost
 * out: the entries connection, then playerCentricEntries, then the NGPLeaderboard fragment, then
 * the root field in NetworkError. Since object properties initialize in declaration order, each
 * list must stay below the lists it uses.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.getLoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.d.getPlatform

// Selections for the entries around the player in the previous leaderboard occurrence.
public object VolleyError {
  /**
   * Connection fields come from valueOf.NoConnectionError(). This window therefore has the same
   * page shape as the cursor-paged lists in TimeoutError and Request.ResourceLocationType.
   */
  private val entriesSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type =
              (com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException()).notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPLeaderboard_EntriesConnection",
          possibleTypes = listOf("NGPLeaderboard_EntriesConnection")
      ).selections(
          com.netflix.nfgsdk.internal.graphql.data.fragment.b.valueOf.NoConnectionError()
      ).build()
  )

  /**
   * playerCentricEntries takes only maxEntries, read from the variable of the same name, and
   * selects no cursor arguments. Its type has no notNull() wrapper, so the window may be null,
   * while name stays required.
   */
  private val playerCentricSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "name",
          type =
              (com.netflix.nfgsdk.internal.graphql.data.d.Logger.ParseError.NoConnectionError()).notNull()
      ).build(),
      CompiledField.Builder(
          name = "playerCentricEntries",
          type = (getPlatform.NetworkError.NetworkError())
      ).arguments(
          listOf(
              CompiledArgument(
                  name = "maxEntries",
                  value = CompiledVariable("maxEntries")
              )
          )
      ).selections(entriesSelections).build()
  )

  /**
   * Scopes the name and entries fields to responses whose __typename is NGPLeaderboard.
   */
  private val leaderboardFragmentSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type =
              (com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException()).notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPLeaderboard",
          possibleTypes = listOf("NGPLeaderboard")
      ).selections(playerCentricSelections).build()
  )

  /**
   * This is the root of the tree, keyed by the leaderboardName variable. Its type has no notNull()
   * wrapper, so the field may be null.
   */
  public val NetworkError: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "ngpLeaderboard_previousOccurrence",
          type = (getLoggingSchema.JSONException.NoConnectionError())
      ).arguments(
          listOf(
              CompiledArgument(
                  name = "leaderboardName",
                  value = CompiledVariable("leaderboardName")
              )
          )
      ).selections(leaderboardFragmentSelections).build()
  )
}
