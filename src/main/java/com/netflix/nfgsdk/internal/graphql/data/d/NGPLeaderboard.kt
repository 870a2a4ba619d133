package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPLeaderboard {
  companion object {
    /**
     * Member of NGPLeaderboard_Outcome alongside NGPLeaderboard_NotFoundError.
     */
    val type: ObjectType = ObjectType("NGPLeaderboard")
  }
}
