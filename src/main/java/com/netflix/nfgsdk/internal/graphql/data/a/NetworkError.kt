/*
 * Holds, as constant Apollo compiled selections, the response shape for looking up the previous
 * occurrence of a leaderboard by name. The lists nest from the innermost out: the entry fragment
 * sits inside currentPlayerEntry, that sits inside the NGPLeaderboard fragment, and that sits
 * under the root field in ParseError. Object properties initialize in declaration order, so each
 * list must stay below the lists it uses, or it would read a property that is still null.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.getErrorReporter
import com.netflix.nfgsdk.internal.graphql.data.d.getLoggingSchema

// Selections for the previous leaderboard occurrence together with the current player's entry.
public object NetworkError {
  /**
   * Entry fields come from the shared fragment list returned by values.JSONException(). They apply
   * only when __typename is NGPLeaderboard_Entry, the sole possible type listed.
   */
  private val currentPlayerEntrySelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type =
              (com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException()).notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPLeaderboard_Entry",
          possibleTypes = listOf("NGPLeaderboard_Entry")
      ).selections(
          com.netflix.nfgsdk.internal.graphql.data.fragment.b.values.JSONException()
      ).build()
  )

  /**
   * name is wrapped with notNull(), so the response must carry it. The type of currentPlayerEntry
   * has no such wrapper, so it may come back null, and then its sub-selections are not read.
   */
  private val leaderboardSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "name",
          type =
              (com.netflix.nfgsdk.internal.graphql.data.d.Logger.ParseError.NoConnectionError()).notNull()
      ).build(),
      CompiledField.Builder(
          name = "currentPlayerEntry",
          type = getErrorReporter.NoConnectionError.ParseError()
      ).selections(currentPlayerEntrySelections).build()
  )

  /**
   * __typename is selected beside the fragment so that the response names the type the
   * NGPLeaderboard fields apply to.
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
      ).selections(leaderboardSelections).build()
  )

  /**
   * The leaderboardName argument is bound to the operation variable of the same name, which is
   * resolved at execution. The root field's type is not wrapped in notNull(), so it can be null.
   */
  public val ParseError: List<CompiledSelection> = listOf(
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
