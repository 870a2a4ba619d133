/*
 * Holds the Apollo ObjectType descriptor for NGPAccessToken, which JSONException() returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class dumpExlusiveSessions {
  companion object JSONException {
    fun JSONException(): ObjectType = type

    private val type: ObjectType = ObjectType("NGPAccessToken")
  }
}
