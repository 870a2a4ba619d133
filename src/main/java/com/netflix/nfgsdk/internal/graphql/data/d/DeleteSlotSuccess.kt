package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class DeleteSlotSuccess {
  companion object {
    /**
     * Prefixed with NGPProgress_, matching the slot types' schema namespace.
     */
    val type: ObjectType = ObjectType("NGPProgress_DeleteSlotSuccess")
  }
}
