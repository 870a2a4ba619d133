/*
 * Declares the GraphQL object type UPIConfiguration as one shared companion value.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class Operation {
  companion object {
    val type: ObjectType = ObjectType("UPIConfiguration")
  }
}
