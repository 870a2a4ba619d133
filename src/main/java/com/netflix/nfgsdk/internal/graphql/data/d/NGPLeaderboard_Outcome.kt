package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class NGPLeaderboard_Outcome {
  companion object {
    /**
     * Union: either NGPLeaderboard itself or NGPLeaderboard_NotFoundError.
     */
    val type: UnionType = UnionType("NGPLeaderboard_Outcome", NGPLeaderboard.type,
        NGPLeaderboard_NotFoundError.type)
  }
}
