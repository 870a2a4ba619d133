/*
 * Declares the GraphQL interface type AlertDialogAction as one shared companion value.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.InterfaceType

class ServerError {
  companion object {
    val type: InterfaceType = InterfaceType("AlertDialogAction")
  }
}
