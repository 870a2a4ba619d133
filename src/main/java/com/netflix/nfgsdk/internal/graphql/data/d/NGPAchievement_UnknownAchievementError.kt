/*
 * Provides one shared Apollo ObjectType for NGPAchievement_UnknownAchievementError through
 * NetworkError.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class flush {
  companion object ParseError {
    fun NetworkError(): ObjectType = type

    private val type: ObjectType = ObjectType("NGPAchievement_UnknownAchievementError")
  }
}
