/*
 * Converts JSON to and from the TimeoutError models for a response whose root field is
 * ngpLeaderboard_previousOccurrence. DataAdapter reads that field through
 * PreviousOccurrenceAdapter. PreviousOccurrenceAdapter first reads __typename, then rewinds and
 * passes the same object to LeaderboardAdapter, but only when the type matches NGPLeaderboard.
 * LeaderboardAdapter reads name and topEntries, and TopEntriesAdapter reads topEntries by
 * rewinding again to read the whole object through the fragment adapter
 * sendPriority.JSONException. The nested objects are read through obj(true), which buffers each
 * object so that rewind can replay it; writing mirrors reading and puts fragment fields into the
 * enclosing object.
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

/**
 * Only groups the adapter objects, which keep no mutable state and can be shared between calls.
 */
class logEvent {
  /**
   * read and write work on the fields of an object the caller has already opened, which lets
   * PreviousOccurrenceAdapter call them directly on its rewound object.
   */
  object LeaderboardAdapter: Adapter<com.netflix.nfgsdk.internal.graphql.data.TimeoutError.NetworkError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.TimeoutError.NetworkError =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.TimeoutError.NetworkError
    ) = write(writer, customScalarAdapters, value)

    /**
     * Each pass asks selectName for the next known field and stops at the first result outside
     * 0..1; a repeated field overwrites the earlier value. For example,
     * {"name":"daily","topEntries":null} yields name "daily" and topEntries null.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.TimeoutError.NetworkError {
      var _name: String? = null
      var _topEntries: com.netflix.nfgsdk.internal.graphql.data.TimeoutError.ParseError? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _topEntries = TopEntriesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name is required: if the object had no "name", _name!! throws NullPointerException, while
      // a missing or null topEntries just stays null.
      return com.netflix.nfgsdk.internal.graphql.data.TimeoutError.NetworkError(
        _name!!,
        _topEntries
      )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.TimeoutError.NetworkError) {
      writer.name("name")
      // NetworkError() supplies the name and AuthFailureError() the topEntries value, in the same
      // order the constructor takes them.
      StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
      writer.name("topEntries")
      TopEntriesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.AuthFailureError())
    }

    /**
     * selectName returns the index in this list, so the order must match the when branches in
     * read.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "topEntries"
    )
  }

  object TopEntriesAdapter: Adapter<com.netflix.nfgsdk.internal.graphql.data.TimeoutError.ParseError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.TimeoutError.ParseError =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.TimeoutError.ParseError
    ) = write(writer, customScalarAdapters, value)

    /**
     * The first pass keeps only __typename; other fields are left for the fragment read after the
     * rewind.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.TimeoutError.ParseError {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // An object without __typename fails here with IllegalStateException rather than reaching
      // the fragment adapter.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // No type condition guards this read, so every topEntries object is also parsed as the send
      // fragment, and _send is never null.
      val _send: com.netflix.nfgsdk.internal.graphql.data.fragment.send = com.netflix.nfgsdk.internal.graphql.data.fragment.sendPriority.JSONException.fromJson(reader,
          customScalarAdapters)
      return com.netflix.nfgsdk.internal.graphql.data.TimeoutError.ParseError(
        __typename,
        _send
      )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.TimeoutError.ParseError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())
      // The fragment writes its own fields straight after __typename into the same JSON object,
      // with no field name of its own.
      com.netflix.nfgsdk.internal.graphql.data.fragment.sendPriority.JSONException.toJson(writer,
          customScalarAdapters, value.NetworkError())
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }

  object DataAdapter: Adapter<com.netflix.nfgsdk.internal.graphql.data.TimeoutError.AuthFailureError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.TimeoutError.AuthFailureError = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.TimeoutError.AuthFailureError
    ) = write(writer, customScalarAdapters, value)

    /**
     * If the response lacks ngpLeaderboard_previousOccurrence, the value stays null instead of
     * failing, and a JSON null is accepted through nullable().
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.TimeoutError.AuthFailureError {
      var _previousOccurrence: com.netflix.nfgsdk.internal.graphql.data.TimeoutError.NoConnectionError? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        _previousOccurrence = PreviousOccurrenceAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
      }
      return com.netflix.nfgsdk.internal.graphql.data.TimeoutError.AuthFailureError(
        _previousOccurrence
      )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.TimeoutError.AuthFailureError) {
      writer.name("ngpLeaderboard_previousOccurrence")
      // AuthFailureError() here is the getter for the previous-occurrence value, written under the
      // same name that read expects.
      PreviousOccurrenceAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.AuthFailureError())
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "ngpLeaderboard_previousOccurrence"
    )
  }

  object PreviousOccurrenceAdapter: Adapter<com.netflix.nfgsdk.internal.graphql.data.TimeoutError.NoConnectionError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.TimeoutError.NoConnectionError = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.TimeoutError.NoConnectionError
    ) = write(writer, customScalarAdapters, value)

    /**
     * __typename decides which selection applies, so it must be read before any type-conditional
     * field.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.TimeoutError.NoConnectionError {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      checkNotNull(__typename) {
        "__typename was not found"
      }
      // Read the same object again for the type-conditional fields
      reader.rewind()

      var _leaderboard: com.netflix.nfgsdk.internal.graphql.data.TimeoutError.NetworkError? = null
      // For example, __typename "NGPLeaderboard" makes the leaderboard fields be read from the
      // rewound object; any type that does not match leaves _leaderboard null.
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), __typename)) {
        _leaderboard = LeaderboardAdapter.read(reader, customScalarAdapters)
      }

      return com.netflix.nfgsdk.internal.graphql.data.TimeoutError.NoConnectionError(
        __typename,
        _leaderboard
      )
    }

    /**
     * When the leaderboard is null, only __typename is written; otherwise its name and topEntries
     * are added to the same object.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.TimeoutError.NoConnectionError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
      val leaderboard = value.NoConnectionError()
      if (leaderboard != null) {
        LeaderboardAdapter.write(writer, customScalarAdapters, leaderboard)
      }
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }
}
