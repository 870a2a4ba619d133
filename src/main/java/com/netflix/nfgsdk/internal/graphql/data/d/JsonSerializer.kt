package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

/**
 * Descriptor for NGPProgress_SlotConflictError, an implementation of the ErrorOutcome interface.
 */
public class JsonSerializer {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "NGPProgress_SlotConflictError",
      implements = listOf(
        EventSender.type
      )
    )
  }
}
