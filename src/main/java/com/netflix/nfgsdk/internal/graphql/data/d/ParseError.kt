package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class ParseError {
  companion object {
    /**
     * This object type is declared by name alone, with no interfaces listed.
     */
    val type: ObjectType = ObjectType("AcquisitionLoginConfiguration")
  }
}
