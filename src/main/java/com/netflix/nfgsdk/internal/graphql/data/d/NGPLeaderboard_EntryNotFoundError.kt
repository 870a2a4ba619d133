package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPLeaderboard_EntryNotFoundError {
  companion object {
    /**
     * Error member shared by both entry outcome unions in this package.
     */
    val type: ObjectType = ObjectType("NGPLeaderboard_EntryNotFoundError")
  }
}
