package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPLeaderboard_RecurringState {
  companion object {
    /**
     * Object type recorded by name only, with no interfaces.
     */
    val type: ObjectType = ObjectType("NGPLeaderboard_RecurringState")
  }
}
