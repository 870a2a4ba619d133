/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object PublicIdentity, which the
 * companion accessor returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

public class GameSdkVersion {
  companion object NetworkError {
    fun JSONException(): ObjectType = type

    private val type: ObjectType = ObjectType("PublicIdentity")
  }
}
