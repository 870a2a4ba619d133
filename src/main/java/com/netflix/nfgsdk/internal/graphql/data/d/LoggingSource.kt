package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

/**
 * Descriptor for the object type NGPPublicUser, which implements the interface held in
 * UiLocale.NoConnectionError.NoConnectionError().
 */
public class LoggingSource {
  companion object NetworkError {
    fun JSONException(): ObjectType = type

    private val type: ObjectType = ObjectType(
      name = "NGPPublicUser",
      implements = listOf(
        UiLocale.NoConnectionError.NoConnectionError()
      )
    )
  }
}
