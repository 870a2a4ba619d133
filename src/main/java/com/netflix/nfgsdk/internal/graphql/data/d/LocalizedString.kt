/*
 * Holds the Apollo InterfaceType descriptor for the LocalizedString interface, which
 * NetworkError() returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.InterfaceType

class addContext {
  companion object AuthFailureError {
    fun NetworkError(): InterfaceType = type

    private val type: InterfaceType = InterfaceType("LocalizedString")
  }
}
