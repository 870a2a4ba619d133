/*
 * Exposes one shared ObjectType named NGPLeaderboard_RecurringState, with no interfaces, through
 * NetworkError.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class getSequence {
  companion object JSONException {
    fun NetworkError(): ObjectType = type

    private val type: ObjectType = ObjectType("NGPLeaderboard_RecurringState")
  }
}
