/*
 * Builds the Apollo ObjectType descriptor for the GraphQL error UPIHandleValidationError. Reading
 * its two interface descriptors during companion initialisation means the first
 * NoConnectionError() call also initialises the EventSender and DiscreteEvent companions.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

/**
 * Descriptor for UPIHandleValidationError, which implements ErrorOutcome and the interface in
 * DiscreteEvent.NoConnectionError.AuthFailureError().
 */
public class LocalNotificationScheduled {
  companion object NoConnectionError {
    fun NoConnectionError(): ObjectType = type

    private val type: ObjectType = ObjectType(
      name = "UPIHandleValidationError",
      implements = listOf(
        EventSender.JSONException.NetworkError(),
        DiscreteEvent.NoConnectionError.AuthFailureError(),
      )
    )
  }
}
