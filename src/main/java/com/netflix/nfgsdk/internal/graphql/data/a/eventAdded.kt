/*
 * Builds the compiled selection tree for the ngpLeaderboard query field, which JSONException()
 * exposes so the Apollo runtime can drive the request and parse the response. The root field takes
 * the leaderboardName variable and narrows to the NGPLeaderboard type, whose name and topEntries
 * fields are read. topEntries is paged by the maxEntries variable, sent as its first argument. The
 * entry fields themselves come from valueOf.NoConnectionError(), a fragment selection list that
 * this object only links into the path.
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

/**
 * Selections for the `ngpLeaderboard` root field.
 */
public object eventAdded {

    /**
     * __typename together with the inline fragment means the entries fields apply only when the
     * connection object's type is NGPLeaderboard_EntriesConnection.
     */
    private val entriesConnectionSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
    )
            .build(),
        CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard_EntriesConnection",
    possibleTypes = listOf("NGPLeaderboard_EntriesConnection")
  )
            .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.b.valueOf.NoConnectionError())
            .build()
  )

    /**
     * topEntries has no notNull(), and its page size is whatever the caller passes as maxEntries.
     */
    private val leaderboardFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
      name = "name",
      type = com.netflix.nfgsdk.internal.graphql.data.d.Logger.ParseError.NoConnectionError().notNull()
    )
            .build(),
        CompiledField.Builder(
      name = "topEntries",
      type = setImp.ParseError.ParseError()
    )
            .arguments(listOf(
          CompiledArgument(
          name = "first",
          value = CompiledVariable("maxEntries")
        )
        ))
            .selections(entriesConnectionSelections)
            .build()
  )

    private val leaderboardSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
    )
            .build(),
        CompiledFragment.Builder(
      typeCondition = "NGPLeaderboard",
    possibleTypes = listOf("NGPLeaderboard")
  )
            .selections(leaderboardFields)
            .build()
  )

    /**
     * No notNull() wraps the root field's type, so a null leaderboard is accepted in the response.
     */
    private val ngpLeaderboardFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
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

    /**
     * Returns the same prebuilt list on every call.
     */
    @JvmStatic
    public fun JSONException(): List<CompiledSelection> = ngpLeaderboardFields
}
