/*
 * Builds the NGPLeaderboard_Outcome union with two members, the NGPLeaderboard type and the
 * NGPLeaderboard_NotFoundError type, so a result is either a leaderboard or a not-found error.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class getLoggingSchema {
  companion object JSONException {
    fun NoConnectionError(): UnionType = type

    private val type: UnionType = UnionType("NGPLeaderboard_Outcome", getCurrentTimeInMs.NoConnectionError.NetworkError(),
        getLocalLogger.AuthFailureError.NetworkError())
  }
}
