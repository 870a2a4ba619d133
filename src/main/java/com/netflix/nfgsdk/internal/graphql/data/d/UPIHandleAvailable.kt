package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class UPIHandleAvailable {
  companion object {
    /**
     * Object type with only its schema name and no interfaces.
     */
    val type: ObjectType = ObjectType("UPIHandleAvailable")
  }
}
