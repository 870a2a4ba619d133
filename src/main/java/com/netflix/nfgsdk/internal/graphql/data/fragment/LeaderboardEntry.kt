package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Fragment data for one leaderboard row. Every field is non-null, so the adapter must supply all
 * four.
 */
data class LeaderboardEntry(
  val position: Int,
  val rank: Int,
  val statValue: Any,
  val player: Player,
) : Fragment.Data {
  data class Player(
    val __typename: String,
    val publicUser: PublicUser,
  )
}
