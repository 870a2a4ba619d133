/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object NGPLeaderboard_EntryEdge in the
 * companion of the nested class, not in the outer class.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

public class NetflixAppPlatform {
  public class NetflixAppPlatformImpl {
    public companion object JSONException {
      fun AuthFailureError(): ObjectType = type
      private val type: ObjectType = ObjectType("NGPLeaderboard_EntryEdge")
    }
  }
}
