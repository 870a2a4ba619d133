/*
 * Converts JSON to and from the sendPriority models for a response whose root field is
 * ngpLeaderboard. DataAdapter reads that field through NgpLeaderboardAdapter, which reads
 * __typename and then rewinds. Only for the type NGPLeaderboard does it then read the same object
 * again through LeaderboardAdapter. LeaderboardAdapter reads name and playerCentricEntries.
 * PlayerCentricEntriesAdapter repeats the pattern: it reads __typename, rewinds, and parses the
 * send fragment only when the type is NGPLeaderboard_EntriesConnection. Nested objects go through
 * obj(true), so each is buffered and can be replayed after a rewind; write reverses each read,
 * leaving out absent conditional parts.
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
class logPriorityEvent {
  object NgpLeaderboardAdapter: Adapter<com.netflix.nfgsdk.internal.graphql.data.sendPriority.NetworkError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.sendPriority.NetworkError =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.sendPriority.NetworkError
    ) = write(writer, customScalarAdapters, value)

    /**
     * __typename is read first because the rest of the object is parsed only when its type matches
     * the condition below.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.sendPriority.NetworkError {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // An object without __typename fails with IllegalStateException before any leaderboard field
      // is read.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // Read the same object again for the type-conditional fields
      reader.rewind()

      var _leaderboard: com.netflix.nfgsdk.internal.graphql.data.sendPriority.JSONException? = null
      // For example, __typename "NGPLeaderboard" leads to a read of name and playerCentricEntries
      // from the rewound object, and any type that does not match leaves _leaderboard null.
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), __typename)) {
        _leaderboard = LeaderboardAdapter.read(reader, customScalarAdapters)
      }

      return com.netflix.nfgsdk.internal.graphql.data.sendPriority.NetworkError(
        __typename,
        _leaderboard
      )
    }

    /**
     * ParseError() gives the type name and NoConnectionError() the optional leaderboard; a null
     * leaderboard leaves only __typename in the object.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.sendPriority.NetworkError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.ParseError())
      val leaderboard = value.NoConnectionError()
      if (leaderboard != null) {
        LeaderboardAdapter.write(writer, customScalarAdapters, leaderboard)
      }
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }

  object DataAdapter: Adapter<com.netflix.nfgsdk.internal.graphql.data.sendPriority.ParseError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.sendPriority.ParseError = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.sendPriority.ParseError
    ) = write(writer, customScalarAdapters, value)

    /**
     * A missing "ngpLeaderboard" field leaves the result null, and a JSON null is accepted through
     * nullable().
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.sendPriority.ParseError {
      var _ngpLeaderboard: com.netflix.nfgsdk.internal.graphql.data.sendPriority.NetworkError? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        _ngpLeaderboard = NgpLeaderboardAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
      }
      return com.netflix.nfgsdk.internal.graphql.data.sendPriority.ParseError(
        _ngpLeaderboard
      )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.sendPriority.ParseError) {
      writer.name("ngpLeaderboard")
      // JSONException() is the getter for the ngpLeaderboard value that read fills in.
      NgpLeaderboardAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.JSONException())
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "ngpLeaderboard"
    )
  }

  /**
   * read and write handle fields inside an object the caller has already opened;
   * NgpLeaderboardAdapter calls them directly after its rewind.
   */
  object LeaderboardAdapter: Adapter<com.netflix.nfgsdk.internal.graphql.data.sendPriority.JSONException> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.sendPriority.JSONException =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.sendPriority.JSONException
    ) = write(writer, customScalarAdapters, value)

    /**
     * Fields are taken in any order until selectName reports a name outside 0..1; a repeated field
     * keeps its last value.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.sendPriority.JSONException {
      var _name: String? = null
      var _playerCentricEntries: com.netflix.nfgsdk.internal.graphql.data.sendPriority.AuthFailureError? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _playerCentricEntries = PlayerCentricEntriesAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing "name" makes _name!! throw NullPointerException, while playerCentricEntries may
      // be absent or null.
      return com.netflix.nfgsdk.internal.graphql.data.sendPriority.JSONException(
        _name!!,
        _playerCentricEntries
      )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.sendPriority.JSONException) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
      writer.name("playerCentricEntries")
      // NetworkError() supplies name and AuthFailureError() playerCentricEntries, in the same
      // order read passes them to the constructor.
      PlayerCentricEntriesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.AuthFailureError())
    }

    /**
     * selectName returns the position in this list, so its order must match the when branches in
     * read.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "playerCentricEntries"
    )
  }

  object PlayerCentricEntriesAdapter: Adapter<com.netflix.nfgsdk.internal.graphql.data.sendPriority.AuthFailureError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.sendPriority.AuthFailureError = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.data.sendPriority.AuthFailureError
    ) = write(writer, customScalarAdapters, value)

    /**
     * Only __typename is taken in the first pass; the fragment fields are read in a second pass
     * over the rewound object.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.sendPriority.AuthFailureError {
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
      // Read the same object again for the fragment fields
      reader.rewind()

      var _send: com.netflix.nfgsdk.internal.graphql.data.fragment.send? = null
      // For example, __typename "NGPLeaderboard_EntriesConnection" makes the send fragment be
      // parsed, and any other type leaves _send null.
      if (possibleTypes("NGPLeaderboard_EntriesConnection").evaluate(customScalarAdapters.variables(), __typename)) {
        _send = com.netflix.nfgsdk.internal.graphql.data.fragment.sendPriority.JSONException.fromJson(reader,
            customScalarAdapters)
      }

      return com.netflix.nfgsdk.internal.graphql.data.sendPriority.AuthFailureError(
        __typename,
        _send
      )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.netflix.nfgsdk.internal.graphql.data.sendPriority.AuthFailureError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
      // The fragment's fields are written into the same object after __typename, and only when a
      // fragment value is present.
      val send = value.AuthFailureError()
      if (send != null) {
        com.netflix.nfgsdk.internal.graphql.data.fragment.sendPriority.JSONException.toJson(writer,
            customScalarAdapters, send)
      }
    }

    /**
     * Holds the single name that the first pass recognises; selectName returns 0 for it.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }
}
