/*
 * Holds two constant Apollo selection trees. Both start from the ngpLeaderboard root field, keyed
 * by the leaderboardName variable. JSONException reads the leaderboard's name, totalPlayerEntries
 * and recurringState, the last resolved through a NGPLeaderboard_RecurringState fragment. The
 * nested ResourceLocationType reads a page of moreEntries instead. At each object level a non-null
 * __typename is paired with a single-type fragment, so nested fields apply only when the returned
 * type matches. Both trees are written inline, so the leaderboard wrapper appears twice, and a
 * change to the root field or its argument must be made in each.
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

// Selections for a leaderboard with its player count and recurring state.
public object Request {
  // Selections for the earlier page of a leaderboard's entries (before/last).
  public object ResourceLocationType {
    /**
     * moreEntries takes before and last, each read from the variable of the same name. In the
     * usual cursor-connection convention this asks for up to last entries ending just before the
     * before cursor, the backward counterpart of the after/first selection in TimeoutError. The
     * page's fields come from valueOf.NoConnectionError(), the same entries-connection list used
     * there, so both directions yield the same page shape. Neither moreEntries nor the leaderboard
     * root has a notNull() wrapper, so either may come back null.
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
                                    name = "before",
                                    value = CompiledVariable("before")
                                ),
                                CompiledArgument(
                                    name = "last",
                                    value = CompiledVariable("last")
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
                                    typeCondition = "NGPLeaderboard_EntriesConnection",
                                    possibleTypes = listOf("NGPLeaderboard_EntriesConnection")
                                ).selections(
                                    com.netflix.nfgsdk.internal.graphql.data.fragment.b.valueOf.NoConnectionError()
                                ).build()
                            )
                        ).build()
                    )
                ).build()
            )
        ).build()
    )
  }

  /**
   * name is required through notNull(), while totalPlayerEntries and recurringState have unwrapped
   * types and may be null. recurringState is an object, so it gets its own __typename plus a
   * fragment whose fields come from send.ParseError; that fragment applies only when __typename is
   * NGPLeaderboard_RecurringState. Unlike the nested object's list, this one takes no paging
   * variables, so leaderboardName is the only variable the operation must supply. ServerError
   * repeats the same field set under ngpLeaderboard_previousOccurrence, so an edit here is not
   * reflected there.
   */
  public val JSONException: List<CompiledSelection> = listOf(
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
                          name = "totalPlayerEntries",
                          type =
                              (com.netflix.nfgsdk.internal.graphql.data.d.eventAdded.ParseError.AuthFailureError())
                      ).build(),
                      CompiledField.Builder(
                          name = "recurringState",
                          type =
                              (getSequence.JSONException.NetworkError())
                      ).selections(
                          listOf(
                              CompiledField.Builder(
                                  name = "__typename",
                                  type =
                                      (com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException()).notNull()
                              ).build(),
                              CompiledFragment.Builder(
                                  typeCondition = "NGPLeaderboard_RecurringState",
                                  possibleTypes = listOf("NGPLeaderboard_RecurringState")
                              ).selections(
                                  com.netflix.nfgsdk.internal.graphql.data.fragment.b.send
                                  .ParseError
                              ).build()
                          )
                      ).build()
                  )
              ).build()
          )
      ).build()
  )
}
