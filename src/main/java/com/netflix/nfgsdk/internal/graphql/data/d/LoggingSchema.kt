/*
 * Provides the Apollo ObjectType descriptor for the GraphQL error object
 * NGPProgress_SlotLimitExceededError, declared as implementing the ErrorOutcome interface from
 * EventSender.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

public class LoggingSchema {
  companion object NoConnectionError {
    fun NoConnectionError(): ObjectType = type

    private val type: ObjectType = ObjectType(
      name = "NGPProgress_SlotLimitExceededError",
      implements = listOf(
        EventSender.JSONException.NetworkError()
      )
    )
  }
}
