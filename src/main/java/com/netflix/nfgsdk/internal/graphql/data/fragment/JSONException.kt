package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

public data class JSONException(
  public val ownerGuid: String,
  public val profiles: List<ParseError>
) : Fragment.Data {
  /**
   * Printed under the schema name AccountFields rather than the class name.
   */
  public override fun toString(): String = "AccountFields(ownerGuid=$ownerGuid, profiles=$profiles)"

  public data class ParseError(
    public val __typename: String,
    public val profileFields: Logger
  ) {
    /**
     * Likewise printed as Profile, not ParseError.
     */
    public override fun toString(): String = "Profile(__typename=$__typename, profileFields=$profileFields)"
  }
}
