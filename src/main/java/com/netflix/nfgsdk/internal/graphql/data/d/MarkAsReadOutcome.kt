package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class MarkAsReadOutcome {
  companion object {
    /**
     * Marking read yields success, an unknown achievement, or an internal error.
     */
    val type: UnionType = UnionType("NGPAchievement_MarkAsReadOutcome", MarkAsReadSuccess.type,
        UnknownAchievementError.type, InternalError.type)
  }
}
