/*
 * Builds the Apollo UnionType for NGPProgress_FetchSlotOutcome from three member descriptors, and
 * AuthFailureError() returns it; the private value is created once, when the companion is
 * initialized.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

import com.apollographql.apollo3.api.UnionType

class addJsonSerializerToJson {
  companion object NoConnectionError {
    fun AuthFailureError(): UnionType = type

    private val type: UnionType = UnionType("NGPProgress_FetchSlotOutcome", InputKind.ParseError.ParseError(),
        Exclusive.ParseError.AuthFailureError(), ProfileSettings.ParseError.JSONException())
  }
}
