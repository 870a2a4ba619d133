package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPPlayer {
  companion object {
    /**
     * Implements the same single interface as NGPAuthenticatedUser and NGPAccess.
     */
    val type: ObjectType = ObjectType("NGPPlayer", implements =
        listOf(UiLocale.NoConnectionError.NoConnectionError()))
  }
}
