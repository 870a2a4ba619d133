/*
 * Reads and writes JSON for a nested response: ParseErrorAdapter holds an optional ngpLeaderboard
 * object, which JSONExceptionAdapter turns into a JSONException. The NetworkError fields are taken
 * from that same object only when its __typename passes the NGPLeaderboard type condition. That
 * NetworkError's topEntries is a NoConnectionError, whose typename is paired with fragment data
 * from sendPriority.JSONException. Each typed read first scans for __typename, then rewinds the
 * reader and reads the object again. When writing, the fields are flattened back into one object
 * in the same order.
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
import com.netflix.nfgsdk.internal.graphql.data.eventAdded.JSONException
import com.netflix.nfgsdk.internal.graphql.data.eventAdded.NetworkError
import com.netflix.nfgsdk.internal.graphql.data.eventAdded.NoConnectionError
import com.netflix.nfgsdk.internal.graphql.data.eventAdded.ParseError
import com.netflix.nfgsdk.internal.graphql.data.fragment.sendPriority

object shouldSample {
  object ParseErrorAdapter : Adapter<ParseError> {
    private val names: List<String> = listOf("ngpLeaderboard")

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParseError) {
      writer.name("ngpLeaderboard")
      // obj(true) wraps the inner adapter in the begin and end of a nested object, and nullable()
      // writes JSON null when ParseError() returns null.
      JSONExceptionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.ParseError())
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParseError {
      var e: JSONException? = null
      while (true) {
        // Index 0 is ngpLeaderboard, and any other result from selectName ends the loop, so an
        // object without that key yields ParseError(null).
        when (reader.selectName(names)) {
          0 -> e = JSONExceptionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ParseError(e)
    }

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ParseError {
      return read(reader, adapters)
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: ParseError) {
      write(writer, adapters, value)
    }
  }

  object JSONExceptionAdapter : Adapter<JSONException> {
    private val names: List<String> = listOf("__typename")

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JSONException) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())

      // The NetworkError fields go into the same object as __typename, not into a nested one,
      // mirroring how read takes them after rewinding. When NetworkError() is null, only
      // __typename is written.
      value.NetworkError()?.let { NetworkErrorAdapter.write(writer, customScalarAdapters, it) }
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JSONException {
      var __typename: String? = null
      var e: NetworkError? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename the type condition below cannot be evaluated, so a missing key fails
      // here with IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }
      // Scanning for __typename consumed keys, so the reader goes back to the object's start
      // before NetworkErrorAdapter reads name and topEntries. This depends on the buffering that
      // obj(true) in ParseErrorAdapter sets up.
      reader.rewind()

      // The leaderboard fields are only read when the concrete type matches
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), __typename)) {
        // When the condition rejects the typename, e stays null and the result carries only the
        // typename.
        e = NetworkErrorAdapter.read(reader, customScalarAdapters)
      }
      return JSONException(__typename, e)
    }

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        JSONException {
      return read(reader, adapters)
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: JSONException) {
      write(writer, adapters, value)
    }
  }

  object NetworkErrorAdapter : Adapter<NetworkError> {
    private val names: List<String> = listOf("name", "topEntries")

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NetworkError) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.ParseError())

      writer.name("topEntries")
      // Unlike name, topEntries is written as its own nested object, or as JSON null when absent.
      NoConnectionErrorAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.NetworkError())
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NetworkError {
      var name: String? = null
      var topEntries: NoConnectionError? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the topEntries object, so NoConnectionErrorAdapter can rewind inside
          // it.
          1 -> topEntries = NoConnectionErrorAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // name is required: if the key never appeared, the !! throws NullPointerException.
      return NetworkError(
        name!!,
        topEntries
      )
    }

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): NetworkError {
      return read(reader, adapters)
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NetworkError) {
      write(writer, adapters, value)
    }
  }

  object NoConnectionErrorAdapter : Adapter<NoConnectionError> {
    private val names: List<String> = listOf("__typename")

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NoConnectionError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())

      // The fragment's fields follow __typename in the same object. This is the inverse of read,
      // which hands the whole object, typename included, to the fragment adapter.
      sendPriority.JSONException.toJson(writer, customScalarAdapters, value.ParseError())
    }

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoConnectionError {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An object with no __typename fails with IllegalStateException before the fragment is read.
      check(__typename != null) {
        "__typename was not found"
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()

      val fragmentData = sendPriority.JSONException.fromJson(reader, customScalarAdapters)

      return NoConnectionError(
        __typename,
        fragmentData
      )
    }

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        NoConnectionError {
      return read(reader, adapters)
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: NoConnectionError) {
      write(writer, adapters, value)
    }
  }
}
