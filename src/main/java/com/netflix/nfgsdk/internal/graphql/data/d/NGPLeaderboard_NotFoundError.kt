/*
 * Holds the NGPLeaderboard_NotFoundError ObjectType, which getLoggingSchema lists as one member of
 * its outcome union.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class getLocalLogger {
  companion object AuthFailureError {
    fun NetworkError(): ObjectType = type

    private val type: ObjectType = ObjectType("NGPLeaderboard_NotFoundError")
  }
}
