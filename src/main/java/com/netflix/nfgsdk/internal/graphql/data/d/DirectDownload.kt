/*
 * Exposes the Apollo ObjectType descriptor for the DirectDownload schema type.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.ObjectType

class DirectDownload {
  companion object {
    val type: ObjectType = ObjectType("DirectDownload")
  }
}
