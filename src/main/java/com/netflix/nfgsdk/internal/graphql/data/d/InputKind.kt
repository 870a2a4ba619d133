package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds the Apollo descriptor for the GraphQL object type NGPProgress_Slot.
 */
public class InputKind {
  public companion object {
    public val type: ObjectType = ObjectType("NGPProgress_Slot")
  }
}
