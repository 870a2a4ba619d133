package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

/**
 * Descriptor for the object type NGPPublicUser, which implements the interface held in
 * UiLocale.type.
 */
public class LoggingSource {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "NGPPublicUser",
      implements = listOf(
        UiLocale.type
      )
    )
  }
}
