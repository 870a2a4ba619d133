package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class PageInfo {
  companion object {
    /**
     * Unprefixed schema name, unlike the NGP-prefixed types beside it.
     */
    val type: ObjectType = ObjectType("PageInfo")
  }
}
