/*
 * Holds one Apollo ObjectType descriptor for NGPPublicUserNotFoundError. The descriptor is built
 * when the companion first initializes, and every NoConnectionError() call returns that same
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class prepareForSending {
  companion object NetworkError {
    fun NoConnectionError(): ObjectType = objectType

    /**
     * Declares NGPPublicUserNotFoundError as implementing the interface returned by
     * EventSender.JSONException.NetworkError().
     */
    private val objectType: ObjectType = ObjectType("NGPPublicUserNotFoundError", implements =
        listOf(EventSender.JSONException.NetworkError()))
  }
}
