/*
 * Holds an owner id and its list of profile entries, where each ParseError pairs a __typename with
 * Logger fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

public data class JSONException(
  private val ownerGuid: String,
  private val profiles: List<ParseError>
) : Fragment.Data {
  fun JSONException(): String = ownerGuid
  fun AuthFailureError(): List<ParseError> = profiles

  public override fun toString(): String = "AccountFields(ownerGuid=$ownerGuid, profiles=$profiles)"

  /**
   * __typename is public, while the Logger fields are reached only through the JSONException
   * accessor.
   */
  public data class ParseError(
    public val __typename: String,
    private val profileFields: Logger
  ) {
    fun JSONException(): Logger = profileFields

    public override fun toString(): String = "Profile(__typename=$__typename, profileFields=$profileFields)"
  }
}
