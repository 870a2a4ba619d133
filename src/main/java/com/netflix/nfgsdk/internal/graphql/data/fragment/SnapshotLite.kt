/*
 * Holds only a required id and an Any-typed createTimestamp, returned by AuthFailureError() and
 * NetworkError().
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class logPriorityEvent(
  private val id: String,
  private val createTimestamp: Any,
) : Fragment.Data {
  fun AuthFailureError(): String = id
  fun NetworkError(): Any = createTimestamp
}
