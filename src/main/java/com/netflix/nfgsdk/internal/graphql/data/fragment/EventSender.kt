/*
 * Converts a record of position, rank, statValue and player between JSON and TimeoutError.
 * NetworkError reads and writes the four keys and hands the player object to NoConnectionError.
 * NoConnectionError reads __typename, then rewinds so that removeContext.ParseError can read the
 * fragment fields from the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class EventSender {
  object NetworkError : Adapter<TimeoutError> {
    /**
     * Indices 0 to 3 of this list select the branches of the when below, so the order here must
     * match them.
     */
    private val RESPONSE_NAMES: List<String> = listOf("position", "rank", "statValue", "player")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TimeoutError {
      var position: Int? = null
      var rank: Int? = null
      var statValue: Any? = null
      var player: TimeoutError.AuthFailureError? = null
      // Loops over the object's keys, and any result other than 0 to 3 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> statValue = AnyAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested player object, which lets NoConnectionError rewind it.
          3 -> player = NoConnectionError.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws a NullPointerException when its key was absent or null, so all four fields
      // are required.
      return TimeoutError(
        position = position!!,
        rank = rank!!,
        statValue = statValue!!,
        player = player!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TimeoutError
    ) {
      // Writes the four keys in the same order that fromJson lists them.
      writer.name("position")
      IntAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
      writer.name("rank")
      IntAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())
      writer.name("statValue")
      AnyAdapter.toJson(writer, customScalarAdapters, value.ParseError())
      writer.name("player")
      NoConnectionError.obj(true).toJson(writer, customScalarAdapters, value.JSONException())
    }
  }

  object NoConnectionError : Adapter<TimeoutError.AuthFailureError> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TimeoutError.AuthFailureError {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename fails with IllegalStateException before any fragment field is read.
      check(__typename != null) {
        "__typename was not found"
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // Fragment fields are parsed from the rewound object, so keys already read, including
      // __typename, are seen again.
      val playerFields = removeContext.ParseError.fromJson(reader, customScalarAdapters)
      return TimeoutError.AuthFailureError(
        __typename = __typename,
        playerFields = playerFields
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TimeoutError.AuthFailureError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go into the same object right after __typename, with no nested object of
      // their own.
      removeContext.ParseError.toJson(writer, customScalarAdapters, value.NoConnectionError())
    }
  }
}
