/*
 * Serializes an addContext into an object the caller has already opened, writing slotName,
 * snapShotId, base64Data and crc in that order. Reading is not supported, so this adapter serves
 * only for input values.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.addContext

object snapshot : Adapter<addContext> {
  @JvmStatic
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: addContext) {
    // slotName and base64Data go through StringAdapter and so must be non-null, while snapShotId
    // and crc use NullableStringAdapter, which writes JSON null for null values.
    writer.name("slotName")
    StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())

    writer.name("snapShotId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.JSONException())

    writer.name("base64Data")
    StringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())

    writer.name("crc")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
  }

  /**
   * This always throws IllegalStateException, so any attempt to parse an addContext from JSON
   * fails.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): addContext {
    // Input type used in output position
    error("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: addContext) {
    write(writer, adapters, value)
  }
}
