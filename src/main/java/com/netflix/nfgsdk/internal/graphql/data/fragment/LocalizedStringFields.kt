/*
 * Immutable fragment data that pairs a GraphQL type name with an optional string value.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class eventAdded(
  val __typename: String,
  val value: String?,
) : Fragment.Data
