package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

/**
 * Descriptor for NGPProgress_SlotLimitExceededError, an implementation of the ErrorOutcome
 * interface.
 */
public class LoggingSchema {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "NGPProgress_SlotLimitExceededError",
      implements = listOf(
        EventSender.type
      )
    )
  }
}
