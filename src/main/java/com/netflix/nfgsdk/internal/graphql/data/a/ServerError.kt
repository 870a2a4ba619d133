/*
 * Holds the response shape for the previous occurrence of a leaderboard. It asks for the same
 * leaderboard fields as Request.JSONException, but under ngpLeaderboard_previousOccurrence. The
 * tree is split into private lists that nest from the innermost out. Because object properties
 * initialize in declaration order, each list must stay below the lists it feeds, or it would see a
 * null property.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.getLoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.d.getSequence

// Selections for the previous leaderboard occurrence with its player count and recurring state.
public object ServerError {
  /**
   * These are the selections inside recurringState. The state's fields come from send.ParseError
   * and apply only when __typename equals NGPLeaderboard_RecurringState.
   */
  private val recurringStateSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type =
              (com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException()).notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPLeaderboard_RecurringState",
          possibleTypes = listOf("NGPLeaderboard_RecurringState")
      ).selections(
          com.netflix.nfgsdk.internal.graphql.data.fragment.b.send.ParseError
      ).build()
  )

  /**
   * Only name is wrapped in notNull(); totalPlayerEntries and recurringState may be null.
   * recurringState reuses the list above for its sub-fields.
   */
  private val leaderboardSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "name",
          type =
              (com.netflix.nfgsdk.internal.graphql.data.d.Logger.ParseError.NoConnectionError()).notNull()
      ).build(),
      CompiledField.Builder(
          name = "totalPlayerEntries",
          type =
              (com.netflix.nfgsdk.internal.graphql.data.d.eventAdded.ParseError.AuthFailureError())
      ).build(),
      CompiledField.Builder(
          name = "recurringState",
          type = (getSequence.JSONException.NetworkError())
      ).selections(recurringStateSelections).build()
  )

  /**
   * Pairs __typename with the NGPLeaderboard fragment, so the fields above apply only to responses
   * of that type.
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
   * The root field's single argument, leaderboardName, reads the operation variable of the same
   * name. The field's type has no notNull() wrapper, so the result may be null.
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
