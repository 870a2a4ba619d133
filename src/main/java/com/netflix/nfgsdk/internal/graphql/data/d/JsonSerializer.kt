/*
 * Provides the Apollo ObjectType descriptor for the GraphQL error object
 * NGPProgress_SlotConflictError, declared as implementing the ErrorOutcome interface from
 * EventSender.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

public class JsonSerializer {
  companion object NoConnectionError {
    fun AuthFailureError(): ObjectType = type

    private val type: ObjectType = ObjectType(
      name = "NGPProgress_SlotConflictError",
      implements = listOf(
        EventSender.JSONException.NetworkError()
      )
    )
  }
}
