/*
 * Holds a ranked entry's position, rank, untyped stat value and player as immutable Apollo
 * fragment data that is read only through getter functions, where the player pairs a type name
 * with PublicUser fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class TimeoutError(
  private val position: Int,
  private val rank: Int,
  private val statValue: Any,
  private val player: AuthFailureError,
) : Fragment.Data {
  fun AuthFailureError(): Int = position
  fun NoConnectionError(): Int = rank
  fun ParseError(): Any = statValue
  fun JSONException(): AuthFailureError = player
  data class AuthFailureError(
    val __typename: String,
    private val playerFields: PublicUser,
  ) {
    fun NoConnectionError(): PublicUser = playerFields
  }
}
