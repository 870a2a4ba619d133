/*
 * Serializes an input value with ssoToken, avatarDimension and locale fields into JSON. It works
 * only in the writing direction; reading throws IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object getLocalLogger : Adapter<com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent {
    // Any attempt to parse this type fails at once instead of returning a partial value.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes only name/value pairs, so the caller must open and close the enclosing object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.logPriorityEvent) {
    writer.name("ssoToken")
    // ssoToken goes through the non-null StringAdapter, whereas locale below uses the nullable one
    // and may be written as JSON null.
    com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters,
        value.NetworkError())
    writer.name("avatarDimension")
    com.netflix.nfgsdk.internal.graphql.data.d.c.TimeoutError.toJson(writer, customScalarAdapters,
        value.ParseError())
    writer.name("locale")
    com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters,
        value.AuthFailureError()) }
}
