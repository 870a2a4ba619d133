/*
 * Holds a user fragment with a required id, read through NetworkError(), and an optional public
 * identity whose optional handle wraps an optional full-handle string.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class PublicUser(
  private val id: String,
  private val publicIdentity: PublicIdentity?,
) : Fragment.Data {
  fun NetworkError(): String = id
  fun JSONException(): PublicIdentity? = publicIdentity
  data class Handle(
    private val fullHandle: String?,
  ) {
    fun JSONException(): String? = fullHandle
  }

  data class PublicIdentity(
    val __typename: String,
    private val handle: Handle?,
  ) {
    fun NetworkError(): Handle? = handle
  }
}
