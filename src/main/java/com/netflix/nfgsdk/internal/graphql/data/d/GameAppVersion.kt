package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

/**
 * Descriptor for the object type Profile, which implements the interface held in UiLocale.NoConnectionError.NoConnectionError().
 */
public class GameAppVersion {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "Profile",
      implements = listOf(
        UiLocale.NoConnectionError.NoConnectionError()
      )
    )
  }
}
