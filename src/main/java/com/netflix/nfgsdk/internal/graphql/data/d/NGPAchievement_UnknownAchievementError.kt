package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPAchievement_UnknownAchievementError {
  companion object {
    /**
     * Object type with only its schema name and no declared interfaces.
     */
    val type: ObjectType = ObjectType("NGPAchievement_UnknownAchievementError")
  }
}
