package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPAuthenticatedUser {
  companion object {
    /**
     * Implements the same single interface as NGPPlayer and NGPAccess.
     */
    val type: ObjectType = ObjectType("NGPAuthenticatedUser", implements =
        listOf(UiLocale.NoConnectionError.NoConnectionError()))
  }
}
