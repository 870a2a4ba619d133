/*
 * Provides the Apollo ObjectType descriptor for the GraphQL error object
 * NGPProgress_SnapshotChecksumError, declared as implementing the ErrorOutcome interface from
 * EventSender.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

public class MaturityLevel {
  companion object NoConnectionError {
    fun AuthFailureError(): ObjectType = type

    private val type: ObjectType = ObjectType(
      name = "NGPProgress_SnapshotChecksumError",
      implements = listOf(
        EventSender.JSONException.NetworkError()
      )
    )
  }
}
