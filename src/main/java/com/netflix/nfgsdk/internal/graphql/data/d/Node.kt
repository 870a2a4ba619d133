/*
 * Exposes the Apollo InterfaceType for the Node interface through a companion accessor named
 * NoConnectionError().
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.InterfaceType

class UiLocale {
  companion object NoConnectionError {
    fun NoConnectionError(): InterfaceType = type

    private val type: InterfaceType = InterfaceType("Node")
  }
}
