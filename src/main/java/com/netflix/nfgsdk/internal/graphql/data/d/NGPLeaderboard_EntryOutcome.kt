package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class NGPLeaderboard_EntryOutcome {
  companion object {
    /**
     * Union of the object from the first call and NGPLeaderboard_EntryNotFoundError.
     */
    val type: UnionType = UnionType("NGPLeaderboard_EntryOutcome", Platform.AuthFailureError.AuthFailureError(),
        NGPLeaderboard_EntryNotFoundError.type)
  }
}
