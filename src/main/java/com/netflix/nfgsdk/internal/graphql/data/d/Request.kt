/*
 * Declares two GraphQL object types: AlertDialog as a public companion value, and, in a nested
 * class, ConsumerCountry, which implements the same UiLocale interface that Account uses.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class Request {
  companion object {
    val type: ObjectType = ObjectType("AlertDialog")
  }

  class ResourceLocationType {
    companion object JSONException {
      fun AuthFailureError(): ObjectType = type
      private val type: ObjectType = ObjectType(
        name = "ConsumerCountry",
        implements = listOf(UiLocale.NoConnectionError.NoConnectionError()))
    }
  }
}
