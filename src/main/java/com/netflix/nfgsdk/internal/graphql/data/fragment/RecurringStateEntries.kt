package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * startDate is required and nextStartDate may be null. Both are typed Any, so callers must check
 * the runtime type.
 */
data class RecurringStateEntries(
  val nextStartDate: Any?,
  val startDate: Any,
) : Fragment.Data
