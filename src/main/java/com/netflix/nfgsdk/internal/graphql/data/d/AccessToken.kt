package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class AccessToken {
  companion object {
    /**
     * Type name must match the schema's NGP-prefixed spelling exactly.
     */
    val type: ObjectType = ObjectType("NGPAccessToken")
  }
}
