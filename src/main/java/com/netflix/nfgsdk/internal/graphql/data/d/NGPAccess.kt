package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPAccess {
  companion object {
    /**
     * Implements the same single interface as NGPPlayer and NGPAuthenticatedUser.
     */
    val type: ObjectType = ObjectType("NGPAccess", implements =
        listOf(UiLocale.NoConnectionError.NoConnectionError()))
  }
}
