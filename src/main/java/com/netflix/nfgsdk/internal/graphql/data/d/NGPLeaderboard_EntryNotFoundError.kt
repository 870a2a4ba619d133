/*
 * Provides one shared ObjectType for NGPLeaderboard_EntryNotFoundError, which both leaderboard
 * entry unions here use as a member.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class getLoggingSource {
  companion object ParseError {
    fun NoConnectionError(): ObjectType = type

    private val type: ObjectType = ObjectType("NGPLeaderboard_EntryNotFoundError")
  }
}
