/*
 * Apollo adapters that convert a nested response between JSON and the Request model types, in the
 * chain ParseError → NetworkError → JSONException → AuthFailureError plus a fragment. Each
 * fromJson loops selectName over its own names list, storing matched fields until any other result
 * ends the loop. Both __typename readers rewind and reparse the same object, which relies on the
 * obj(true) wrapping at their call sites to buffer it. toJson writes the same keys, with inline
 * parts merged into the parent object.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.Request

public class TimeoutError {

  /**
   * Has one nullable field, so an absent or JSON null "ngpLeaderboard" yields ParseError(null).
   */
  public object ParseErrorAdapter : Adapter<Request.ParseError> {
    private val names: List<String> = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Request.ParseError {
      var ngpLeaderboard: Request.NetworkError? = null
      while(true) {
        when (reader.selectName(names)) {
          // obj(true) buffers the nested object so NetworkErrorAdapter can rewind it, and
          // nullable() maps JSON null to null.
          0 -> ngpLeaderboard = NetworkErrorAdapter.obj(true).nullable().fromJson(reader, adapters)
          else -> break
        }
      }
      return Request.ParseError(ngpLeaderboard)
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: Request.ParseError
    ) {
      writer.name("ngpLeaderboard")
      // A null value is still written as JSON null, so the key always appears.
      NetworkErrorAdapter.obj(true).nullable().toJson(writer, adapters, value.NoConnectionError())
    }

  }

  public object NetworkErrorAdapter : Adapter<Request.NetworkError> {
    private val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Request.NetworkError {
      var json: Request.JSONException? = null
      var __typename: String? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      // A missing __typename throws IllegalStateException instead of producing a partial value.
      check(__typename != null) {
        "__typename was not found"
      }

      // The typename is read first; the reader is then rewound so the leaderboard fields can be parsed.
      reader.rewind()
      // For example, __typename "NGPLeaderboard" parses the leaderboard fields from the rewound
      // object, and any other typename leaves json null.
      val isLeaderboard = possibleTypes("NGPLeaderboard").evaluate(adapters.variables(), __typename)
      if (isLeaderboard) {
        json = JSONExceptionAdapter.fromJson(reader, adapters)
      }
      return Request.NetworkError(
        __typename,
        json,
      )
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters,
        value: Request.NetworkError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.NoConnectionError())
      val json = value.AuthFailureError()
      // These fields are written inline after __typename, not as a nested object, matching how
      // fromJson reads them, so a null part emits only __typename.
      if (json != null) {
        JSONExceptionAdapter.toJson(writer, adapters, json)
      }

    }

  }

  public object JSONExceptionAdapter : Adapter<Request.JSONException> {
    private val names: List<String> = listOf("name", "totalPlayerEntries", "recurringState")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Request.JSONException {
      var name: String? = null
      var totalPlayerEntries: Int? = null
      var recurringState: Request.AuthFailureError? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> name = StringAdapter.fromJson(reader, adapters)
          1 -> totalPlayerEntries = NullableIntAdapter.fromJson(reader, adapters)
          // Buffered for the same reason as above, because AuthFailureErrorAdapter rewinds.
          2 -> recurringState = AuthFailureErrorAdapter.obj(true).nullable().fromJson(reader, adapters)
          else -> break
        }
      }

      // An absent or null "name" throws NullPointerException here, while the other two fields may
      // stay null.
      return Request.JSONException(
        name!!,
        totalPlayerEntries,
        recurringState,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: Request.JSONException
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, adapters, value.NetworkError())

      writer.name("totalPlayerEntries")
      NullableIntAdapter.toJson(writer, adapters, value.NoConnectionError())

      writer.name("recurringState")
      AuthFailureErrorAdapter.obj(true).nullable().toJson(writer, adapters, value.JSONException())

    }

  }

  public object AuthFailureErrorAdapter : Adapter<Request.AuthFailureError> {
    private val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Request.AuthFailureError {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      reader.rewind()
      // Unlike in NetworkErrorAdapter, the fragment is parsed whatever __typename is.
      val fragment = com.netflix.nfgsdk.internal.graphql.data.fragment.addContext.JSONException.fromJson(reader, adapters)
      return Request.AuthFailureError(
        __typename,
        fragment,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: Request.AuthFailureError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.JSONException())

      // The fragment's fields are merged into the same JSON object after __typename.
      com.netflix.nfgsdk.internal.graphql.data.fragment.addContext.JSONException.toJson(writer, adapters, value.NetworkError())
    }

  }
}
