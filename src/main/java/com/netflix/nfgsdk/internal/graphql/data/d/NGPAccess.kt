/*
 * Exposes one shared Apollo ObjectType named NGPAccess that implements the single interface type
 * returned by UiLocale.NoConnectionError.NoConnectionError().
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class logEvent {
  companion object AuthFailureError {
    fun NoConnectionError(): ObjectType = type

    private val type: ObjectType = ObjectType("NGPAccess", implements =
        listOf(UiLocale.NoConnectionError.NoConnectionError()))
  }
}
