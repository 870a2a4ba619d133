package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.InterfaceType

class LocalizedString {
  companion object {
    /**
     * Interface declared by name only, with no implementers listed here.
     */
    val type: InterfaceType = InterfaceType("LocalizedString")
  }
}
