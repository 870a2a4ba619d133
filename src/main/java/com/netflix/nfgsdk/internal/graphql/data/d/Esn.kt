/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object NGPSSOLoginSuccess, which the
 * companion accessor returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

public class Esn {
  companion object JSONException {
    fun JSONException(): ObjectType = type

    private val type: ObjectType = ObjectType("NGPSSOLoginSuccess")
  }
}
