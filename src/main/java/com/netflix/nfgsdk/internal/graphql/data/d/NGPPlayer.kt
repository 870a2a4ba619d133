/*
 * Exposes the NGPPlayer ObjectType, which implements the same interface type that NGPAccess and
 * NGPAuthenticatedUser also list.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class isDebug {
  companion object NoConnectionError {
    fun JSONException(): ObjectType = type

    private val type: ObjectType = ObjectType("NGPPlayer", implements =
        listOf(UiLocale.NoConnectionError.NoConnectionError()))
  }
}
