/*
 * Fragment data holding a nullable nextStartDate and a required startDate, each returned by one
 * accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class start(
  private val nextStartDate: Any?,
  private val startDate: Any,
) : Fragment.Data {
  fun AuthFailureError(): Any? = nextStartDate
  fun JSONException(): Any = startDate
}
