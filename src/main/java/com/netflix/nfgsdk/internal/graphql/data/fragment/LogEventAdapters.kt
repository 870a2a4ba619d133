/*
 * Reads and writes logEvent fragment data as JSON through two stateless adapter objects. The outer
 * adapter handles id, createTimestamp and an optional directDownload object, and passes that
 * nested object to the second adapter, which handles only base64Data. Each fromJson collects the
 * fields it recognizes into nullable locals, stops when the reader reports no further known name,
 * and then enforces the required fields with !!. Each toJson writes every field name in a fixed
 * order, including fields whose value is null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

class getSession {
  /**
   * Reads a logEvent. id and createTimestamp are required, and directDownload may be absent or
   * null.
   */
  object NoConnectionError : Adapter<logEvent> {
    private val names: List<String> = listOf("id", "createTimestamp", "directDownload")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): logEvent {
      var _id: String? = null
      var _createTimestamp: Any? = null
      var _directDownload: logEvent.DirectDownload? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> {
            _id = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            // createTimestamp goes through AnyAdapter, so whatever JSON value appears is kept
            // untyped, for example a number or a string.
            _createTimestamp = AnyAdapter.fromJson(reader, customScalarAdapters)
          }
          2 -> {
            // obj() reads the nested JSON object with DirectDownloadAdapter, and nullable() lets
            // an explicit JSON null produce null instead of failing.
            _directDownload = DirectDownloadAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      val id = _id!!
      val createTimestamp = _createTimestamp!!
      return logEvent(
            id = id,
            createTimestamp = createTimestamp,
            directDownload = _directDownload
          )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: logEvent) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
      writer.name("createTimestamp")
      AnyAdapter.toJson(writer, customScalarAdapters, value.ParseError())
      writer.name("directDownload")
      // A missing directDownload is written as an explicit null under its key, not left out.
      DirectDownloadAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.NoConnectionError())
    }
  }

  object DirectDownloadAdapter : Adapter<logEvent.DirectDownload> {
    private val names: List<String> = listOf("base64Data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): logEvent.DirectDownload {
      var _base64Data: String? = null
      // The loop runs while the next name is base64Data. Because names has only one entry, any
      // other result ends reading, and a repeated key keeps its last value.
      while (reader.selectName(names) == 0) {
        _base64Data = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      val base64Data = _base64Data!!
      return logEvent.DirectDownload(
            base64Data = base64Data
          )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: logEvent.DirectDownload) {
      writer.name("base64Data")
      StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
    }
  }
}
