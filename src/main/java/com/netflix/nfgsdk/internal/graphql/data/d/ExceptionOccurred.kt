/*
 * Builds the Apollo ObjectType descriptor for a GraphQL error object whose implemented interfaces
 * come from the EventSender and DiscreteEvent companion accessors.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

/**
 * Descriptor for UPIHandleUnavailableError, which implements ErrorOutcome and the interface in
 * DiscreteEvent.NoConnectionError.AuthFailureError().
 */
public class ExceptionOccurred {
  companion object NoConnectionError {
    fun NetworkError(): ObjectType = type

    /**
     * Both interface descriptors are read while this companion initialises, so the first call to
     * NetworkError() also initialises the EventSender and DiscreteEvent companions.
     */
    private val type: ObjectType = ObjectType(
      name = "UPIHandleUnavailableError",
      implements = listOf(
        EventSender.JSONException.NetworkError(),
        DiscreteEvent.NoConnectionError.AuthFailureError(),
      )
    )
  }
}
