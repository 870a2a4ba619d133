/*
 * Reads and writes a nested leaderboard selection. JSONException handles the outer
 * ngpLeaderboard_previousOccurrence field. NetworkError reads that object's __typename and decides
 * whether the leaderboard fields apply. NoConnectionError reads name and moreEntries, and
 * AuthFailureError reads moreEntries by handing the whole object to the sendPriority fragment
 * adapter. Both typename adapters call rewind, so every call into them goes through obj(true),
 * which buffers the object so it can be read a second time.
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
import com.netflix.nfgsdk.internal.graphql.data.EventSender

class ExtLogger {
  object JSONException : Adapter<EventSender.NoConnectionError> {
    private val names = listOf("ngpLeaderboard_previousOccurrence")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.NoConnectionError {
      var previousOccurrence: EventSender.ParseError? = null
      loop@ while (true) {
        when (reader.selectName(names)  ) {
          // obj(true) buffers the object so NetworkError can rewind it, and nullable() turns a
          // JSON null into a null field instead of an error.
          0 -> previousOccurrence = NetworkError.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // No !! is used here, so a missing field simply leaves previousOccurrence null.
      return EventSender.NoConnectionError(
        ngpLeaderboard_previousOccurrence = previousOccurrence
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EventSender.NoConnectionError) {
      writer.name("ngpLeaderboard_previousOccurrence")
      NetworkError.obj(true).nullable().toJson(writer, customScalarAdapters, value.NoConnectionError())
    }
  }

  object AuthFailureError : Adapter<EventSender.JSONException> {
    private val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.JSONException {
      var typename: String? = null
      loop@ while (true) {
        when (reader.selectName(names)  ) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // check throws IllegalStateException with this message when no __typename key was met.
      check(typename != null) { "__typename was not found" }

      // The fragment adapter reads the same object again from its start
      reader.rewind()
      val send = com.netflix.nfgsdk.internal.graphql.data.fragment.sendPriority.JSONException.fromJson(reader, customScalarAdapters)

      return EventSender.JSONException(
        __typename = typename,
        leaderboardEntries = send
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EventSender.JSONException) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
      // No name is written before the fragment call, so whatever it writes lands in the same
      // object right after __typename rather than in a nested one.
      com.netflix.nfgsdk.internal.graphql.data.fragment.sendPriority.JSONException.toJson(writer, customScalarAdapters, value.JSONException())
    }
  }

  object NetworkError : Adapter<EventSender.ParseError> {
    private val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.ParseError {
      var typename: String? = null
      loop@ while (true) {
        when (reader.selectName(names)  ) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      check(typename != null) { "__typename was not found" }

      // The leaderboard fields are only read when the object is of that type
      reader.rewind()
      // evaluate is true when typename is among the possible types. For example, typename
      // "NGPLeaderboard" reads name and moreEntries from the rewound object, while any other
      // typename leaves onNGPLeaderboard null.
      val leaderboard = if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), typename)) {
        NoConnectionError.fromJson(reader, customScalarAdapters)
      } else null

      return EventSender.ParseError(
        __typename = typename,
        onNGPLeaderboard = leaderboard
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EventSender.ParseError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())
      // The leaderboard fields are written only when present, so a value of another type writes
      // just __typename.
      value.NetworkError()?.let { NoConnectionError.toJson(writer, customScalarAdapters, it) }
    }
  }

  object NoConnectionError : Adapter<EventSender.AuthFailureError> {
    /**
     * The index order must match the when branches: selectName returns 0 for name and 1 for
     * moreEntries.
     */
    private val names = listOf("name", "moreEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventSender.AuthFailureError {
      var name: String? = null
      var moreEntries: EventSender.JSONException? = null
      loop@ while (true) {
        when (reader.selectName(names)  ) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // moreEntries goes through the AuthFailureError adapter, which rewinds the reader, hence
          // obj(true); a JSON null yields null.
          1 -> moreEntries = AuthFailureError.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // name is required, so a missing name throws NullPointerException from !!, while moreEntries
      // may stay null.
      return EventSender.AuthFailureError(
        name = name!!,
        moreEntries = moreEntries
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EventSender.AuthFailureError) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
      writer.name("moreEntries")
      AuthFailureError.obj(true).nullable().toJson(writer, customScalarAdapters, value.NoConnectionError())
    }
  }
}
