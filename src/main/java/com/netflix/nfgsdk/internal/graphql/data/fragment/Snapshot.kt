/*
 * Holds a fragment with a required id, a createTimestamp typed Any that callers must cast, and an
 * optional DirectDownload that wraps a required base64Data string.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

data class logEvent(
  private val id: String,
  private val createTimestamp: Any,
  private val directDownload: DirectDownload?,
) : Fragment.Data {
  fun NetworkError(): String = id
  fun ParseError(): Any = createTimestamp
  fun NoConnectionError(): DirectDownload? = directDownload
  data class DirectDownload(
    private val base64Data: String,
  ) {
    fun AuthFailureError(): String = base64Data
  }
}
