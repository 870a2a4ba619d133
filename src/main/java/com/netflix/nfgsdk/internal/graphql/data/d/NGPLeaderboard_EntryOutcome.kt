/*
 * Defines the NGPLeaderboard_EntryOutcome union over the type from
 * Platform.AuthFailureError.AuthFailureError() and the entry-not-found type from getLoggingSource,
 * and returns it through ParseError.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class getErrorReporter {
  companion object NoConnectionError {
    fun ParseError(): UnionType = type

    private val type: UnionType = UnionType("NGPLeaderboard_EntryOutcome", Platform.AuthFailureError.AuthFailureError(),
        getLoggingSource.ParseError.NoConnectionError())
  }
}
