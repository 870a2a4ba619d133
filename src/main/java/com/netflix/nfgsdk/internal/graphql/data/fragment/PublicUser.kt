package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class PublicUser(
  val id: String,
  val publicIdentity: PublicIdentity?,
) : Fragment.Data {
  data class Handle(
    val fullHandle: String?,
  )

  /**
   * handle can be null even when a public identity is present.
   */
  data class PublicIdentity(
    val __typename: String,
    val handle: Handle?,
  )
}
