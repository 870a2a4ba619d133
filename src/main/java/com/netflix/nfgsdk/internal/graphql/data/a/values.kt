/*
 * Describes the compiled response shape of ngpLeaderboard_previousOccurrence, which fetches a
 * leaderboard by leaderboardName and reads its name and a moreEntries connection. The operation
 * must supply three variables: leaderboardName at the root, and before and last on moreEntries.
 * The tree follows valueOf in this package, with moreEntries in place of currentPlayerEntry. The
 * connection's fields come from a shared list in the fragment.b package. Lists are declared before
 * the lists that nest them because object properties initialize in order.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.getLoggingSchema
import com.netflix.nfgsdk.internal.graphql.data.d.setImp

internal object values {
  /**
   * The __typename beside the fragment lets the returned connection be checked against
   * NGPLeaderboard_EntriesConnection before the shared fragment fields apply.
   */
  private val entriesConnectionFragmentSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
      ).build(),  CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard_EntriesConnection",
      possibleTypes = listOf("NGPLeaderboard_EntriesConnection")
      ).selections(com.netflix.nfgsdk.internal.graphql.data.fragment.b.valueOf.NoConnectionError()
      ).build()
  )

  /**
   * before and last are bound as variables, not literals, so each request can pass its own values
   * for moreEntries. Both must exist in the operation's variables, and moreEntries itself may be
   * null because its type has no notNull().
   */
  private val entriesConnectionSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "name",
      type = com.netflix.nfgsdk.internal.graphql.data.d.Logger.ParseError.NoConnectionError().notNull()
      ).build(),
      CompiledField.Builder(
      name = "moreEntries",
      type = setImp.ParseError.ParseError()
      )
      .arguments(listOf(
        CompiledArgument(
        name = "before",
        value = CompiledVariable("before")
        ),
        CompiledArgument(
        name = "last",
        value = CompiledVariable("last")
        )
      ))
      .selections(entriesConnectionFragmentSelections).build()
  )

  private val leaderboardSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
      ).build(),  CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard",
      possibleTypes = listOf("NGPLeaderboard")
      ).selections(entriesConnectionSelections
      ).build()
  )

  /**
   * Java sees this list as a static getter named AuthFailureError, the same name used in valueOf.
   * The two getters live in separate objects, so the names do not clash.
   */
  @JvmStatic
  @get:JvmName("AuthFailureError")
  val AuthFailureError: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "ngpLeaderboard_previousOccurrence",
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
