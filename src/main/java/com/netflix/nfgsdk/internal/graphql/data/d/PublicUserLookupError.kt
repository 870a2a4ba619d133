package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class PublicUserLookupError {
  companion object {
    /**
     * Implements KnownError, so KnownError fragments also match this type.
     */
    val type: ObjectType = ObjectType("NGPPublicUserLookupError", implements = listOf(KnownError.type))
  }
}
