/*
 * Describes NGPPublicUserLookupError as an Apollo ObjectType that implements the interface type
 * returned by EventSender's companion accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class Tracked {
  companion object JSONException {
    fun NoConnectionError(): ObjectType = type

    private val type: ObjectType = ObjectType("NGPPublicUserLookupError", implements = listOf(EventSender.JSONException.NetworkError()))
  }
}
