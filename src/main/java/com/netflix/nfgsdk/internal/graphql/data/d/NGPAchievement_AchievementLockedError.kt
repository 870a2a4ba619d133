/*
 * Holds one Apollo ObjectType descriptor named NGPAchievement_AchievementLockedError, built once
 * and returned by ParseError() on the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class reportOnDiscreteEvent {
  companion object NetworkError {
    fun ParseError(): ObjectType = objectType

    private val objectType: ObjectType = ObjectType("NGPAchievement_AchievementLockedError")
  }
}
