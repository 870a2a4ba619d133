package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.InterfaceType

class Node {
  companion object {
    /**
     * Interface declared by name only; implementers reference it themselves.
     */
    val type: InterfaceType = InterfaceType("Node")
  }
}
