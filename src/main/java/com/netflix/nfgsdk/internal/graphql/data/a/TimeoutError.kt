/*
 * Describes the forward paging response for a leaderboard: the ngpLeaderboard root field, the
 * leaderboard's name, and one page of moreEntries selected with after and first. The tree reads
 * three variables, leaderboardName, after and first, and the operation must declare each under
 * that exact name. The page's fields live in the private entriesSelections. That list must stay
 * declared above NoConnectionError, because object properties initialize in order and a later one
 * would still be null when read.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.d.getLoggingSchema

// Selections for the next page of a leaderboard's entries (after/first).
public object TimeoutError {
  /**
   * These page-level selections are used by the moreEntries field below. The connection fields
   * come from valueOf.NoConnectionError(), the same list that Request.ResourceLocationType and
   * VolleyError use. They apply only when __typename is NGPLeaderboard_EntriesConnection.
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
   * In the usual cursor-connection convention, after and first ask for up to first entries that
   * follow the after cursor. Feeding a page's end cursor back in as after moves forward one page
   * at a time. name is required through notNull(), while neither the leaderboard nor moreEntries
   * has a notNull() wrapper, so either may be null.
   */
  public val NoConnectionError: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "ngpLeaderboard",
          type = (getLoggingSchema.JSONException.NoConnectionError())
      ).arguments(
          listOf(
              CompiledArgument(
                  name = "leaderboardName",
                  value = CompiledVariable("leaderboardName")
              )
          )
      ).selections(
          listOf(
              CompiledField.Builder(
                  name = "__typename",
                  type =
                      (com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException()).notNull()
              ).build(),
              CompiledFragment.Builder(
                  typeCondition = "NGPLeaderboard",
                  possibleTypes = listOf("NGPLeaderboard")
              ).selections(
                  listOf(
                      CompiledField.Builder(
                          name = "name",
                          type =
                              (com.netflix.nfgsdk.internal.graphql.data.d.Logger.ParseError.NoConnectionError()).notNull()
                      ).build(),
                      CompiledField.Builder(
                          name = "moreEntries",
                          type =
                              (com.netflix.nfgsdk.internal.graphql.data.d.setImp.ParseError.ParseError())
                      ).arguments(
                          listOf(
                              CompiledArgument(
                                  name = "after",
                                  value = CompiledVariable("after")
                              ),
                              CompiledArgument(
                                  name = "first",
                                  value = CompiledVariable("first")
                              )
                          )
                      ).selections(entriesSelections).build()
                  )
              ).build()
          )
      ).build()
  )
}
