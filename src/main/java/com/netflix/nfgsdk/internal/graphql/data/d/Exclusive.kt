/*
 * Provides the Apollo ObjectType descriptor for the GraphQL error object
 * NGPProgress_SlotNotFoundError, declared as implementing the ErrorOutcome interface from
 * EventSender.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

public class Exclusive {
  companion object ParseError {
    fun AuthFailureError(): ObjectType = type

    private val type: ObjectType = ObjectType(
      name = "NGPProgress_SlotNotFoundError",
      implements = listOf(
        EventSender.JSONException.NetworkError()
      )
    )
  }
}
