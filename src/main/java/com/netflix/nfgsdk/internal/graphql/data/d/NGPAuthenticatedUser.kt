/*
 * Exposes one shared Apollo ObjectType for NGPAuthenticatedUser, with the type returned by
 * UiLocale.NoConnectionError.NoConnectionError() as its only interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class isDisabled {
  companion object ParseError {
    fun ParseError(): ObjectType = type

    private val type: ObjectType = ObjectType("NGPAuthenticatedUser", implements =
        listOf(UiLocale.NoConnectionError.NoConnectionError()))
  }
}
