/*
 * Provides the GraphQL object type NGPProgress_ValidationError through the companion's
 * JSONException(); it implements the interface returned by
 * EventSender.JSONException.NetworkError().
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class ProfileSettings {
  companion object ParseError {
    fun JSONException(): ObjectType = type

    private val type: ObjectType = ObjectType(
      name = "NGPProgress_ValidationError",
      implements = listOf(EventSender.JSONException.NetworkError()))
  }
}
