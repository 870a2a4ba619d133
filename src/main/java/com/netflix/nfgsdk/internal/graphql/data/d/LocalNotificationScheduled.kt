package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

/**
 * Descriptor for UPIHandleValidationError, which implements ErrorOutcome and the interface in
 * DiscreteEvent.type.
 */
public class LocalNotificationScheduled {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "UPIHandleValidationError",
      implements = listOf(
        EventSender.type,
        DiscreteEvent.type,
      )
    )
  }
}
