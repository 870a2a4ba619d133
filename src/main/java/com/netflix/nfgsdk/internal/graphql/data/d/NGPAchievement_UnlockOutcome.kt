/*
 * Builds the Apollo UnionType for NGPAchievement_UnlockOutcome from three member object types,
 * which it reads from other companions' accessors when this companion initializes.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class setEventSender {
  companion object AuthFailureError {
    fun NoConnectionError(): UnionType = unionType

    private val unionType: UnionType = UnionType("NGPAchievement_UnlockOutcome",
        getAllSnapshotsToSend.AuthFailureError.AuthFailureError(), flush.ParseError.NetworkError(),
        startSession.AuthFailureError.ParseError())
  }
}
