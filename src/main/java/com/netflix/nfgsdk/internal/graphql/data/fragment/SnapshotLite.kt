package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Same fields as Snapshot except directDownload, and the timestamp is likewise untyped Any.
 */
data class SnapshotLite(
  val id: String,
  val createTimestamp: Any,
) : Fragment.Data
