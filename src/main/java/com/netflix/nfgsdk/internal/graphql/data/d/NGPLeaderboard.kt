/*
 * Keeps one shared ObjectType for NGPLeaderboard, which getLoggingSchema lists as a member of its
 * union.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class getCurrentTimeInMs {
  companion object NoConnectionError {
    fun NetworkError(): ObjectType = type

    private val type: ObjectType = ObjectType("NGPLeaderboard")
  }
}
