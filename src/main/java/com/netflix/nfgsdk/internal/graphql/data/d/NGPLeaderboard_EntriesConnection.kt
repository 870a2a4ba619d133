/*
 * Holds one Apollo ObjectType descriptor for NGPLeaderboard_EntriesConnection, created once and
 * returned by ParseError() on the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class setImp {
  companion object ParseError {
    fun ParseError(): ObjectType = objectType

    private val objectType: ObjectType = ObjectType("NGPLeaderboard_EntriesConnection")
  }
}
