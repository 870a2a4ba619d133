/*
 * Describes the compiled response shape of ngpLeaderboard, which is looked up by the
 * leaderboardName variable and keeps the leaderboard's name and the current player's entry. When
 * the returned object is an NGPLeaderboard, name and currentPlayerEntry are read. The entry's own
 * fields come from a shared selection list in the fragment.b package. The lists are declared leaf
 * first because object properties initialize in declaration order.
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

internal object valueOf {
  /**
   * The __typename next to the fragment lets the entry's concrete type be checked against
   * NGPLeaderboard_Entry before the shared fields apply.
   */
  private val entrySelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
      ).build(),  CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard_Entry",
      possibleTypes = listOf("NGPLeaderboard_Entry")
      ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.b.values.JSONException()
      ).build()
  )

  /**
   * name is notNull() while currentPlayerEntry is not, so a null entry still fits the shape but a
   * missing name does not.
   */
  private val leaderboardEntrySelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "name",
      type = com.netflix.nfgsdk.internal.graphql.data.d.Logger.ParseError.NoConnectionError().notNull()
      ).build(),
      CompiledField.Builder(
      name = "currentPlayerEntry",
      type = getErrorReporter.NoConnectionError.ParseError()
      ).selections(entrySelections).build()
  )

  private val leaderboardSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
      ).build(),  CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard",
      possibleTypes = listOf("NGPLeaderboard")
      ).selections(leaderboardEntrySelections
      ).build()
  )

  /**
   * The root type lacks notNull(), so a null leaderboard is allowed. Java sees this list through a
   * static getter named AuthFailureError.
   */
  @JvmStatic
  @get:JvmName("AuthFailureError")
  val AuthFailureError: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "ngpLeaderboard",
      type = getLoggingSchema.JSONException.NoConnectionError()
      )
      .arguments(listOf(
        CompiledArgument(
        name = "leaderboardName",
        value = CompiledVariable("leaderboardName")
        )
      ))
      .selections(leaderboardSelections)
      .build()
  )
}
