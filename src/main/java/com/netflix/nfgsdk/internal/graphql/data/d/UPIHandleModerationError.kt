/*
 * Exposes the UPIHandleModerationError ObjectType through NoConnectionError; the type implements
 * two interface types, one from EventSender.JSONException and one from
 * DiscreteEvent.NoConnectionError.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class getEventMostDerivedType {
  companion object NetworkError {
    fun NoConnectionError(): ObjectType = type

    private val type: ObjectType = ObjectType("UPIHandleModerationError", implements =
        listOf(EventSender.JSONException.NetworkError(),
        DiscreteEvent.NoConnectionError.AuthFailureError()))
  }
}
