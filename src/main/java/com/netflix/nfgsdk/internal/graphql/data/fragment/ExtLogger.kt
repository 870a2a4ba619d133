package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Only the cursors may be null; both page flags must always carry a value.
 */
public data class ExtLogger(
  public val hasNextPage: Boolean,
  public val hasPreviousPage: Boolean,
  public val startCursor: String?,
  public val endCursor: String?
) : Fragment.Data {
  // Reports the schema's type name
  public override fun toString(): String =
      "PageInfo(hasNextPage=$hasNextPage, hasPreviousPage=$hasPreviousPage, startCursor=$startCursor, endCursor=$endCursor)"
}
