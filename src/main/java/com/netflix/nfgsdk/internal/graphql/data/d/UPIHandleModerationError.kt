package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class UPIHandleModerationError {
  companion object {
    /**
     * Declares two implemented interfaces, given by the calls in the list.
     */
    val type: ObjectType = ObjectType("UPIHandleModerationError", implements =
        listOf(EventSender.JSONException.NetworkError(),
        DiscreteEvent.NoConnectionError.AuthFailureError()))
  }
}
