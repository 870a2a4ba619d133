/*
 * Holds the Apollo InterfaceType descriptor for the GraphQL interface ErrorOutcome, which several
 * error object descriptors in this package list as implemented.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.InterfaceType

public class EventSender {
  companion object JSONException {
    fun NetworkError(): InterfaceType = type

    private val type: InterfaceType = InterfaceType("ErrorOutcome")
  }
}
