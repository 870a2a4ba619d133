/*
 * Exposes the GraphQL object type Account, which implements the interface from
 * UiLocale.NoConnectionError, through the companion's ParseError().
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NoConnectionError {
  companion object JSONException {
    fun ParseError(): ObjectType = type

    private val type: ObjectType = ObjectType(
      name = "Account",
      implements = listOf(UiLocale.NoConnectionError.NoConnectionError()))
  }
}
