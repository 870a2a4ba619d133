/*
 * Declares the NGPAchievement_MarkAsReadOutcome union with three members: the first is
 * dumpSession's MarkAsReadSuccess type, and the other two come from flush and
 * reportOnDiscreteEvent.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class cancelSession {
  companion object ParseError {
    fun JSONException(): UnionType = type

    private val type: UnionType = UnionType("NGPAchievement_MarkAsReadOutcome", dumpSession.JSONException.AuthFailureError(),
        flush.ParseError.NetworkError(), reportOnDiscreteEvent.NetworkError.ParseError())
  }
}
