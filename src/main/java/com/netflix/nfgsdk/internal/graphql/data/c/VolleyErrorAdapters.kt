/*
 * Reads and writes the VolleyError response tree. NoConnectionError holds an optional
 * ngpLeaderboard object, which NetworkErrorAdapter reads: it takes __typename and, only when that
 * type matches NGPLeaderboard, fills onNGPLeaderboard through ParseErrorAdapter. That part has a
 * required name and an optional moreEntries object, which AuthFailureErrorAdapter reads by pairing
 * __typename with the fields of the sendPriority JSONException fragment. The adapters that read
 * __typename first and then read the same object again call reader.rewind(), so their callers wrap
 * them in obj(true), the buffered form that allows rewinding. Inline and fragment adapters run
 * without obj(), so they use the enclosing object's fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.VolleyError
import com.netflix.nfgsdk.internal.graphql.data.fragment.sendPriority.JSONException

object VolleyErrorAdapters {
  object NoConnectionErrorAdapter : Adapter<VolleyError.NoConnectionError> {
    private val names: List<String> = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VolleyError.NoConnectionError {
      var networkError: VolleyError.NetworkError? = null
      loop@ while (true) {
        when (reader.selectName(names)) {
          // Buffered with obj(true) because NetworkErrorAdapter rewinds the reader; nullable()
          // maps a JSON null to a null networkError.
          0 -> networkError = NetworkErrorAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // If ngpLeaderboard never appeared, the property stays null instead of failing.
      return VolleyError.NoConnectionError(
        ngpLeaderboard = networkError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VolleyError.NoConnectionError
    ) {
      writer.name("ngpLeaderboard")
      NetworkErrorAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.NoConnectionError())
    }
  }

  object AuthFailureErrorAdapter : Adapter<VolleyError.AuthFailureError> {
    private val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VolleyError.AuthFailureError {
      var typename: String? = null
      loop@ while (true) {
        when (reader.selectName(names)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The returned object needs __typename, so its absence throws IllegalStateException before
      // the fragment is read.
      if (typename == null) throw IllegalStateException("__typename was not found")
      // The fragment reads the same object again from its start
      reader.rewind()
      // The fragment's fields must sit in the same JSON object that held __typename, because the
      // fragment reads that object after the rewind.
      val send = JSONException.fromJson(reader, customScalarAdapters)
      return VolleyError.AuthFailureError(
        __typename = typename,
        leaderboardEntries = send
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VolleyError.AuthFailureError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields straight into the current object after __typename, with no
      // field name or braces of its own.
      JSONException.toJson(writer, customScalarAdapters, value.AuthFailureError())
    }
  }

  object NetworkErrorAdapter : Adapter<VolleyError.NetworkError> {
    private val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VolleyError.NetworkError {
      var typename: String? = null
      loop@ while (true) {
        when (reader.selectName(names)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      if (typename == null) throw IllegalStateException("__typename was not found")
      // After the rewind, the inline part can read name and moreEntries even when they come before
      // __typename in the JSON.
      reader.rewind()
      // Leaderboard fields are only present for the NGPLeaderboard type
      var parseError: VolleyError.ParseError? = null
      // For example, a typename of "NGPLeaderboard" evaluates true and the leaderboard fields are
      // parsed; any other typename leaves onNGPLeaderboard null.
      if (possibleTypes("NGPLeaderboard").evaluate(
              customScalarAdapters.variables(), typename)) {
        parseError = ParseErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      return VolleyError.NetworkError(
        __typename = typename,
        onNGPLeaderboard = parseError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VolleyError.NetworkError
    ) {
      writer.name("__typename")
      // Whatever string the value's NoConnectionError() accessor returns is written as __typename.
      StringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())
      // The inline fields are written into this same object only when JSONException() is non-null;
      // otherwise only __typename is written.
      value.JSONException()?.let { ParseErrorAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object ParseErrorAdapter : Adapter<VolleyError.ParseError> {
    private val names: List<String> = listOf("name", "moreEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VolleyError.ParseError {
      var name: String? = null
      var moreEntries: VolleyError.AuthFailureError? = null
      loop@ while (true) {
        when (reader.selectName(names)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered because AuthFailureErrorAdapter rewinds the reader; a JSON null gives a null
          // moreEntries.
          1 -> moreEntries = AuthFailureErrorAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // name is required, and the !! throws NullPointerException when it is absent, while
      // moreEntries may stay null.
      return VolleyError.ParseError(
        name = name!!,
        moreEntries = moreEntries
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VolleyError.ParseError
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("moreEntries")
      // Uses the same buffered, nullable wrapper as the read side, so a null from NetworkError()
      // is written as JSON null under moreEntries.
      AuthFailureErrorAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.NetworkError())
    }
  }
}
