package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class NGPPublicUserNotFoundError {
  companion object {
    fun type(): ObjectType = objectType

    /**
     * Declares NGPPublicUserNotFoundError as implementing the interface returned by
     * EventSender.type().
     */
    private val objectType: ObjectType = ObjectType("NGPPublicUserNotFoundError", implements =
        listOf(EventSender.type()))
  }
}
