package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPLeaderboard_EntriesConnection {
  companion object {
    fun type(): ObjectType = objectType

    /**
     * The name string, not the class, identifies this connection type.
     */
    private val objectType: ObjectType = ObjectType("NGPLeaderboard_EntriesConnection")
  }
}
