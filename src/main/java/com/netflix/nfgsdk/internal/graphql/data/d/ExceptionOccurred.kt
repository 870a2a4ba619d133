package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

/**
 * Descriptor for UPIHandleUnavailableError, which implements ErrorOutcome and the interface in
 * DiscreteEvent.type.
 */
public class ExceptionOccurred {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "UPIHandleUnavailableError",
      implements = listOf(
        EventSender.type,
        DiscreteEvent.type,
      )
    )
  }
}
