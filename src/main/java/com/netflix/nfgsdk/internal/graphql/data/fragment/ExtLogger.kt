/*
 * Holds pagination state: flags for a next and a previous page plus optional start and end
 * cursors, exposed through accessor methods.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

public data class ExtLogger(
  private val hasNextPage: Boolean,
  private val hasPreviousPage: Boolean,
  private val startCursor: String?,
  private val endCursor: String?
) : Fragment.Data {
  /**
   * Each accessor returns one private constructor field unchanged.
   */
  fun JSONException(): Boolean = hasNextPage
  fun NetworkError(): Boolean = hasPreviousPage
  fun ParseError(): String? = startCursor
  fun NoConnectionError(): String? = endCursor

  // Reports the schema's type name
  public override fun toString(): String =
      "PageInfo(hasNextPage=$hasNextPage, hasPreviousPage=$hasPreviousPage, startCursor=$startCursor, endCursor=$endCursor)"
}
