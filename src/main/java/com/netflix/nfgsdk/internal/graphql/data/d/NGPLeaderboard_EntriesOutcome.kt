/*
 * Builds the NGPLeaderboard_EntriesOutcome union from two object types; the second is the
 * entry-not-found type that getLoggingSource provides.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class getPlatform {
  companion object NetworkError {
    fun NetworkError(): UnionType = type

    private val type: UnionType = UnionType("NGPLeaderboard_EntriesOutcome", setImp.ParseError.ParseError(),
        getLoggingSource.ParseError.NoConnectionError())
  }
}
