package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class FetchSlotOutcome {
  companion object {
    /**
     * Fetching a slot resolves to the slot or one of two errors.
     */
    val type: UnionType = UnionType("NGPProgress_FetchSlotOutcome", Slot.type,
        NoSuchSlotError.type, NumberOfAvailableSlotsError.type)
  }
}
