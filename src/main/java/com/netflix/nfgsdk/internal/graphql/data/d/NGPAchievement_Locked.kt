/*
 * Holds one Apollo ObjectType descriptor named NGPAchievement_Locked, built once and returned by
 * JSONException() on the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class reportOnStartSession {
  companion object AuthFailureError {
    fun JSONException(): ObjectType = objectType

    private val objectType: ObjectType = ObjectType("NGPAchievement_Locked")
  }
}
