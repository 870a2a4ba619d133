/*
 * Builds the compiled selection tree for the previous occurrence of a leaderboard, fetched by
 * leaderboardName and paged with the after and first variables. The lists are declared innermost
 * first because each property initializer reads the lists above it, and Kotlin runs them in
 * declaration order. Moving a list below the list that uses it would leave a null reference in the
 * tree. ParseError exposes the outermost list.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.d.getLoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.d.setImp

object EventSender {
  /**
   * Each returned connection is read through __typename and the shared selections from fragment.b,
   * applied only when the type is NGPLeaderboard_EntriesConnection.
   */
  private val entriesConnectionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPLeaderboard_EntriesConnection",
          possibleTypes = listOf("NGPLeaderboard_EntriesConnection")
      ).selections(
          selections = com.netflix.nfgsdk.internal.graphql.data.fragment.b.valueOf.NoConnectionError()
      ).build()
  )

  /**
   * moreEntries is the only paged field here; after and first are passed through by variable name,
   * and its type carries no notNull(), so the connection may be null.
   */
  private val leaderboardSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "name",
          type = com.netflix.nfgsdk.internal.graphql.data.d.Logger.ParseError.NoConnectionError().notNull()
      ).build(),
      CompiledField.Builder(
          name = "moreEntries",
          type = setImp.ParseError.ParseError()
      ).arguments(listOf(
          CompiledArgument(
              name = "after",
              value = CompiledVariable("after")
          ),
          CompiledArgument(
              name = "first",
              value = CompiledVariable("first")
          )
      )).selections(entriesConnectionSelections).build()
  )

  /**
   * The fragment lists only NGPLeaderboard, so name and moreEntries are read only when __typename
   * equals that value.
   */
  private val ngpLeaderboardSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPLeaderboard",
          possibleTypes = listOf("NGPLeaderboard")
      ).selections(leaderboardSelections).build()
  )

  /**
   * Root of this tree; its type from getLoggingSchema has no notNull(), so the previous occurrence
   * can come back null.
   */
  private val previousOccurrenceSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "ngpLeaderboard_previousOccurrence",
          type = getLoggingSchema.JSONException.NoConnectionError()
      ).arguments(listOf(
          CompiledArgument(
              name = "leaderboardName",
              value = CompiledVariable("leaderboardName")
          )
      )).selections(ngpLeaderboardSelections).build()
  )

  @JvmStatic
  fun ParseError(): List<CompiledSelection> = previousOccurrenceSelections
}
