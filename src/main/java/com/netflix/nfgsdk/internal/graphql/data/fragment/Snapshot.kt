package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * createTimestamp is typed Any, so callers must check its runtime type before use.
 */
data class Snapshot(
  val id: String,
  val createTimestamp: Any,
  val directDownload: DirectDownload?,
) : Fragment.Data {
  data class DirectDownload(
    val base64Data: String,
  )
}
