/*
 * Declares the fields selected for one leaderboard entry. These are position, rank and statValue
 * as scalars, plus a non-null player object. The player selection asks for __typename and spreads
 * a fragment on NGPPlayer, whose fields come from VolleyError.ParseError(). The entry list is
 * exposed through JSONException(), and valueOf uses it inside each connection edge's node. As in
 * valueOf, the player list is declared first because properties initialize top to bottom.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo3.api.notNull

object values {
    /**
     * __typename is selected next to the NGPPlayer fragment, so the fragment's fields apply only
     * when the returned player has that type.
     */
    private val `NGPPlayer`: kotlin.collections.List<com.apollographql.apollo3.api.CompiledSelection> = kotlin.collections.listOf<com.apollographql.apollo3.api.CompiledSelection>(
          com.apollographql.apollo3.api.CompiledField.Builder(
          name = "__typename",
          type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
        )
        .build(),
          com.apollographql.apollo3.api.CompiledFragment.Builder(
          typeCondition = "NGPPlayer",
          possibleTypes = listOf("NGPPlayer")
        )
        .selections(VolleyError.ParseError())
        .build()
        )

    /**
     * position and rank share one non-null type, while statValue uses a different one. All four
     * fields are declared non-null, and player needs the nested selections above.
     */
    private val `fields`: kotlin.collections.List<com.apollographql.apollo3.api.CompiledSelection> = kotlin.collections.listOf<com.apollographql.apollo3.api.CompiledSelection>(
          com.apollographql.apollo3.api.CompiledField.Builder(
          name = "position",
          type = com.netflix.nfgsdk.internal.graphql.data.d.eventAdded.ParseError.AuthFailureError().notNull()
        )
        .build(),
          com.apollographql.apollo3.api.CompiledField.Builder(
          name = "rank",
          type = com.netflix.nfgsdk.internal.graphql.data.d.eventAdded.ParseError.AuthFailureError().notNull()
        )
        .build(),
          com.apollographql.apollo3.api.CompiledField.Builder(
          name = "statValue",
          type = com.netflix.nfgsdk.internal.graphql.data.d.getSession.AuthFailureError.AuthFailureError().notNull()
        )
        .build(),
          com.apollographql.apollo3.api.CompiledField.Builder(
          name = "player",
          type = com.netflix.nfgsdk.internal.graphql.data.d.isDebug.NoConnectionError.JSONException().notNull()
        )
        .selections(`NGPPlayer`)
        .build()
        )

    /**
     * Hands out the shared, prebuilt field list rather than building a new one.
     */
    public fun JSONException(): kotlin.collections.List<com.apollographql.apollo3.api.CompiledSelection>
      = `fields`
}
