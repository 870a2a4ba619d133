package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPLeaderboard_NotFoundError {
  companion object {
    /**
     * The non-leaderboard member of the NGPLeaderboard_Outcome union.
     */
    val type: ObjectType = ObjectType("NGPLeaderboard_NotFoundError")
  }
}
