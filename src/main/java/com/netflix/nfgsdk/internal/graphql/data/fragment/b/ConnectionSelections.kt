/*
 * Builds a fixed Apollo selection tree for a paginated connection, made of a non-null pageInfo
 * object and a non-null list of edges, where each edge has a non-null node. Both the pageInfo and
 * node selections ask for __typename and then spread a fragment. The fragment's fields come from
 * Request.NoConnectionError() or values.JSONException(). The object's properties are initialized
 * in declaration order, so each inner list must be declared above the list that uses it. Otherwise
 * it would still be null when read. Only the top-level list is exposed, through
 * NoConnectionError().
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.b

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object valueOf {
    /**
     * The selection set for pageInfo. __typename is requested alongside a fragment restricted to
     * the PageInfo type, so the fragment's fields apply only when the returned type matches.
     */
    private val `PageInfo`: kotlin.collections.List<com.apollographql.apollo3.api.CompiledSelection> = kotlin.collections.listOf<com.apollographql.apollo3.api.CompiledSelection>(
          com.apollographql.apollo3.api.CompiledField.Builder(
          name = "__typename",
          type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
        )
        .build(),
          com.apollographql.apollo3.api.CompiledFragment.Builder(
          typeCondition = "PageInfo",
          possibleTypes = listOf("PageInfo")
        )
        .selections(Request.NoConnectionError())
        .build()
        )

    /**
     * The selection set for each edge's node. It follows the same pattern: __typename plus a
     * fragment on NGPLeaderboard_Entry, whose fields are the entry list built in values.
     */
    private val `NGPLeaderboard_Entry`: kotlin.collections.List<com.apollographql.apollo3.api.CompiledSelection> = kotlin.collections.listOf<com.apollographql.apollo3.api.CompiledSelection>(
          com.apollographql.apollo3.api.CompiledField.Builder(
          name = "__typename",
          type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
        )
        .build(),
          com.apollographql.apollo3.api.CompiledFragment.Builder(
          typeCondition = "NGPLeaderboard_Entry",
          possibleTypes = listOf("NGPLeaderboard_Entry")
        )
        .selections(values.JSONException())
        .build()
        )

    /**
     * Each edge selects only its node, and that node is declared non-null.
     */
    private val `edges`: kotlin.collections.List<com.apollographql.apollo3.api.CompiledSelection> = kotlin.collections.listOf<com.apollographql.apollo3.api.CompiledSelection>(
          com.apollographql.apollo3.api.CompiledField.Builder(
          name = "node",
          type = com.netflix.nfgsdk.internal.graphql.data.d.Platform.AuthFailureError.AuthFailureError().notNull()
        )
        .selections(`NGPLeaderboard_Entry`)
        .build()
        )

    /**
     * The edges type is built inside-out: element notNull(), then list(), then notNull() again. So
     * both the list and every element in it are declared non-null.
     */
    private val `fields`: kotlin.collections.List<com.apollographql.apollo3.api.CompiledSelection> = kotlin.collections.listOf<com.apollographql.apollo3.api.CompiledSelection>(
          com.apollographql.apollo3.api.CompiledField.Builder(
          name = "pageInfo",
          type = com.netflix.nfgsdk.internal.graphql.data.d.UserInput.NetworkError.NetworkError().notNull()
        )
        .selections(`PageInfo`)
        .build(),
          com.apollographql.apollo3.api.CompiledField.Builder(
          name = "edges",
          type = com.netflix.nfgsdk.internal.graphql.data.d.NetflixAppPlatform.NetflixAppPlatformImpl.JSONException.AuthFailureError().notNull().list().notNull()
        )
        .selections(`edges`)
        .build()
        )

    /**
     * Returns the same prebuilt list on every call. Nothing is rebuilt per request.
     */
    public fun NoConnectionError(): kotlin.collections.List<com.apollographql.apollo3.api.CompiledSelection>
      = `fields`
}
