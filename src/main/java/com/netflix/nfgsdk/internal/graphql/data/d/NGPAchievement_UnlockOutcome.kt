package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class NGPAchievement_UnlockOutcome {
  companion object {
    fun type(): UnionType = unionType

    /**
     * The three types passed after the name are the union's only possible members.
     */
    private val unionType: UnionType = UnionType("NGPAchievement_UnlockOutcome",
        getAllSnapshotsToSend.type(), flush.type(),
        NGPAchievement_ArchivedAchievementError.type())
  }
}
