/*
 * Reads and writes the JSON for a ParseError.JSONException result, whose single field
 * ngpStat_aggregatedStatValue holds an optional nested ParseError.NoConnectionError object. The
 * outer adapter hands that field to the inner adapter wrapped in obj(true).nullable(), so the
 * nested object is buffered before the inner adapter sees it. That buffering lets the inner
 * adapter read __typename, rewind, and pass the same object to the
 * ResourceLocationTypeAdapters.Default fragment adapter. Both classes have private constructors
 * and are reached only through their companion singletons.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object values {
  class ParseError private constructor() :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.ParseError.JSONException> {
    /**
     * Loops over the object's names. Index 0 is the only wanted field and any other result ends
     * the loop, so a missing key leaves the value null.
     */
    fun NetworkError(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.netflix.nfgsdk.internal.graphql.data.ParseError.JSONException {
      var aggregatedStatValue: com.netflix.nfgsdk.internal.graphql.data.ParseError.NoConnectionError? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> {
            aggregatedStatValue = NoConnectionError.AuthFailureError.obj(true).nullable()
                .fromJson(reader, customScalarAdapters)
          }

          else -> break
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.ParseError.JSONException(aggregatedStatValue)
    }

    fun NetworkError(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.ParseError.JSONException
    ) {
      // Writes only the field name and its value, so the caller must open and close the enclosing
      // object. A null nested value goes through nullable() and is written as JSON null.
      writer.name("ngpStat_aggregatedStatValue")
      NoConnectionError.AuthFailureError.obj(true).nullable()
          .toJson(writer, customScalarAdapters, value.JSONException())
    }

    override fun fromJson(
      reader: JsonReader,
      adapters: CustomScalarAdapters
    ): com.netflix.nfgsdk.internal.graphql.data.ParseError.JSONException = NetworkError(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.ParseError.JSONException
    ) {
      NetworkError(writer, adapters, value)
    }

    companion object {
      @JvmField
      val NetworkError: ParseError = ParseError()

      private val names = listOf<String>("ngpStat_aggregatedStatValue")
    }
  }

  class NoConnectionError private constructor() :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.ParseError.NoConnectionError> {
    fun AuthFailureError(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.netflix.nfgsdk.internal.graphql.data.ParseError.NoConnectionError {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException when the object has no __typename, before any fragment data
      // is read.
      checkNotNull(__typename) {
        "__typename was not found"
      }

      // The fragment adapter reads the same object again from its start.
      reader.rewind()
      val fragmentData = com.netflix.nfgsdk.internal.graphql.data.fragment.ResourceLocationTypeAdapters.Default.fromJson(reader, customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.ParseError.NoConnectionError(__typename, fragmentData)
    }

    fun NoConnectionError(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.ParseError.NoConnectionError
    ) {
      // There is no beginObject here because the obj wrapper in ParseError opens and closes the
      // object. The fragment adapter then adds its own fields to that same object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.ParseError())
      com.netflix.nfgsdk.internal.graphql.data.fragment.ResourceLocationTypeAdapters.Default.toJson(writer, customScalarAdapters, value.JSONException())
    }

    override fun fromJson(
      reader: JsonReader,
      adapters: CustomScalarAdapters
    ): com.netflix.nfgsdk.internal.graphql.data.ParseError.NoConnectionError = AuthFailureError(reader, adapters)

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.ParseError.NoConnectionError
    ) {
      NoConnectionError(writer, adapters, value)
    }

    companion object {
      @JvmField
      val AuthFailureError: NoConnectionError = NoConnectionError()

      private val names = listOf<String>("__typename")
    }
  }
}
