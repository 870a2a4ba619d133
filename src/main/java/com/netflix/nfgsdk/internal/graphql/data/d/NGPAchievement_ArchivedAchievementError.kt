/*
 * Holds the Apollo ObjectType descriptor for NGPAchievement_ArchivedAchievementError, returned by
 * ParseError() and also listed as a member of the NGPAchievement_UnlockOutcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class startSession {
  companion object AuthFailureError {
    fun ParseError(): ObjectType = objectType

    private val objectType: ObjectType = ObjectType("NGPAchievement_ArchivedAchievementError")
  }
}
