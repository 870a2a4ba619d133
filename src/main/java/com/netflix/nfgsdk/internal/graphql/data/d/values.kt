/*
 * Holds the object type NGPAchievement_Unlocked in a named companion, so $values.NetworkError()
 * returns it without any instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class `$values` {
  companion object AuthFailureError {
    private val type: ObjectType = ObjectType(name = "NGPAchievement_Unlocked")

    fun NetworkError(): ObjectType = type
  }
}
