/*
 * Converts the ngpLeaderboard_previousOccurrence GraphQL response between JSON and the valueOf
 * model types, with one adapter object per nested selection. ParseErrorAdapter reads that field
 * through AuthFailureErrorAdapter, which reads __typename first and, for an NGPLeaderboard, hands
 * the same object to JSONExceptionAdapter. That adapter reads the recurringState object through
 * NoConnectionErrorAdapter, which passes the whole object to the addContext.JSONException fragment
 * adapter. The adapters that read __typename need to read their object twice, so here they are
 * always wrapped in obj(true), which buffers the object so that reader.rewind() can return to its
 * start. The toJson methods write the same shape back, with fragment fields merged into the
 * enclosing object rather than nested.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

class sendPriority {
  object ParseErrorAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.valueOf.ParseError> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "ngpLeaderboard_previousOccurrence",
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.valueOf.ParseError {
      var ngpLeaderboard_previousOccurrence: com.netflix.nfgsdk.internal.graphql.data.valueOf.AuthFailureError? = null

      // selectName gives 0 only for ngpLeaderboard_previousOccurrence, and any other result breaks
      // out, so a response without the field yields a ParseError whose field is null.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so AuthFailureErrorAdapter can rewind it, and
          // nullable() turns a JSON null into a Kotlin null instead of calling the inner adapter.
          0 -> ngpLeaderboard_previousOccurrence = (AuthFailureErrorAdapter.obj(true)).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }


      return com.netflix.nfgsdk.internal.graphql.data.valueOf.ParseError(
        ngpLeaderboard_previousOccurrence = ngpLeaderboard_previousOccurrence
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.valueOf.ParseError,
    ) {
      // The name is always written, and nullable() writes a JSON null when the value passed in is
      // null.
      writer.name("ngpLeaderboard_previousOccurrence")
      (AuthFailureErrorAdapter.obj(true)).nullable().toJson(writer,
          customScalarAdapters, value.AuthFailureError())
    }
  }

  object AuthFailureErrorAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.valueOf.AuthFailureError> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.valueOf.AuthFailureError {
      var __typename: String? = null
      // Stays null unless the type check below matches.
      var onNGPLeaderboard: com.netflix.nfgsdk.internal.graphql.data.valueOf.JSONException? = null

      // Only __typename is selected here, and the rest of the object is left for the fragment
      // adapter to read after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename throws, because the type check cannot run without it. Otherwise
      // rewind goes back to the start of the buffered object so its fields can be read a second
      // time.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      } else {
        reader.rewind()
      }


      // For example, __typename "NGPLeaderboard" fills onNGPLeaderboard from the same object,
      // while any other type name leaves it null and the object's other fields unread.
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), __typename))
      {
        onNGPLeaderboard = JSONExceptionAdapter.fromJson(reader, customScalarAdapters)
      }


      return com.netflix.nfgsdk.internal.graphql.data.valueOf.AuthFailureError(
        __typename = __typename,
        onNGPLeaderboard = onNGPLeaderboard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.valueOf.AuthFailureError,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
      // The inline-fragment fields go into the same JSON object right after __typename, with no
      // field name of their own, and nothing is written when the fragment value is null.
      value.NoConnectionError()?.let { JSONExceptionAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object JSONExceptionAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.valueOf.JSONException> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "totalPlayerEntries",
      "recurringState",
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.valueOf.JSONException {
      var name: String? = null
      var totalPlayerEntries: Int? = null
      var recurringState: com.netflix.nfgsdk.internal.graphql.data.valueOf.NoConnectionError? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> totalPlayerEntries = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) is needed because NoConnectionErrorAdapter reads __typename and then
          // rewinds. nullable() maps a JSON null to null.
          2 -> recurringState = (NoConnectionErrorAdapter.obj(true)).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // name!! throws a NullPointerException when the response lacked name, while
      // totalPlayerEntries and recurringState may stay null.
      return com.netflix.nfgsdk.internal.graphql.data.valueOf.JSONException(
        name = name!!,
        totalPlayerEntries = totalPlayerEntries,
        recurringState = recurringState
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.valueOf.JSONException,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.ParseError())
      writer.name("totalPlayerEntries")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.JSONException())
      writer.name("recurringState")
      (NoConnectionErrorAdapter.obj(true)).nullable().toJson(writer,
          customScalarAdapters, value.NetworkError())
    }
  }

  object NoConnectionErrorAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.valueOf.NoConnectionError> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.valueOf.NoConnectionError {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // This is the same check as in AuthFailureErrorAdapter: it throws without __typename and
      // otherwise rewinds the buffered object to its start.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      } else {
        reader.rewind()
      }


      // After the rewind, the fragment adapter reads its own fields from the start of the same
      // object, and its result becomes recurringStateEntries.
      val start_start = com.netflix.nfgsdk.internal.graphql.data.fragment.addContext.JSONException.fromJson(reader, customScalarAdapters)

      return com.netflix.nfgsdk.internal.graphql.data.valueOf.NoConnectionError(
        __typename = __typename,
        recurringStateEntries = start_start
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.valueOf.NoConnectionError,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields are written into the current object after __typename rather than as a
      // nested value.
      com.netflix.nfgsdk.internal.graphql.data.fragment.addContext.JSONException.toJson(writer, customScalarAdapters, value.ParseError())

    }
  }
}
