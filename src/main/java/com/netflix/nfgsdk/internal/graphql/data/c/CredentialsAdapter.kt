/*
 * Writes an ExtLogger input value as a JSON object with three fields, credentials, recaptchaResult
 * and avatarDimension, each passed to its own adapter; reading is not supported.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.ExtLogger

object reportOnStartSession : Adapter<ExtLogger> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.netflix.nfgsdk.internal.graphql.data.ExtLogger {
    // Only the write direction is supported, so any attempt to parse a response into ExtLogger
    // fails here with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.ExtLogger) {
    writer.name("credentials")
    com.netflix.nfgsdk.internal.graphql.data.d.c.NetworkError.obj().toJson(
    writer, customScalarAdapters, value.JSONException()
    )

    writer.name("recaptchaResult")
    // The nullable wrapper writes JSON null when this value is null, unlike credentials above,
    // which is written without that wrapper.
    com.netflix.nfgsdk.internal.graphql.data.d.c.NoConnectionError.obj().nullable().toJson(writer, customScalarAdapters, value.NetworkError())

    writer.name("avatarDimension")
    com.netflix.nfgsdk.internal.graphql.data.d.c.TimeoutError.toJson(writer, customScalarAdapters, value.ParseError())
  }
}
