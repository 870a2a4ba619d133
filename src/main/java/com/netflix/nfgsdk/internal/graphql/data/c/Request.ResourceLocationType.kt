/*
 * Converts leaderboard JSON to and from the model classes in data.values, with one Adapter object
 * for each level of nesting. Reading starts at JSONException, whose only field, ngpLeaderboard,
 * goes to NetworkError. NetworkError reads __typename and, for NGPLeaderboard, rewinds so
 * NoConnectionError can read name and currentPlayerEntry. That entry goes to AuthFailureError,
 * which reads __typename and, for NGPLeaderboard_Entry, rewinds into the EventSender.NetworkError
 * fragment adapter. Writing follows the same chain, and each nested call wraps its adapter in
 * obj(true) so that the inner rewind has a buffered object to replay.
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

object `Request$ResourceLocationType` {
  /**
   * Builds a leaderboard entry in two passes over one object: first only __typename, then the
   * fragment fields after the rewind.
   */
  object AuthFailureError : Adapter<com.netflix.nfgsdk.internal.graphql.data.values.NetworkError> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.values.NetworkError {
      var __typename: String? = null

      // Only __typename is selected on this pass, and the loop ends at the first selectName result
      // that is not 0. The fragment fields are read later from the rewound object.
      while(true) {
        when(reader.selectName(TYPENAME)) {
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      var leaderboardEntry: com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError? = null
      // Without __typename the fragment cannot be chosen, so reading fails rather than returning
      // an entry with no type.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      } else {
        // Rewind so the fragment adapter reads the same object again
        reader.rewind()
        // The fragment is read only when __typename matches NGPLeaderboard_Entry for the current
        // variables. Any other typename leaves leaderboardEntry null, and the result carries just
        // the typename.
        if (possibleTypes("NGPLeaderboard_Entry").evaluate(adapters.variables(), __typename)) {
          leaderboardEntry = com.netflix.nfgsdk.internal.graphql.data.fragment.EventSender.NetworkError
              .fromJson(reader, adapters)
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.values.NetworkError(
        __typename,
        leaderboardEntry
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.values.NetworkError
    ) {
      // The fragment's fields are written into this same object right after __typename, under no
      // extra name, which mirrors how fromJson reread one object.
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.ParseError())
      val leaderboardEntry = value.NoConnectionError()
      // A null fragment, from a typename that did not match on read, means only __typename is
      // written.
      if (leaderboardEntry != null) {
        com.netflix.nfgsdk.internal.graphql.data.fragment.EventSender.NetworkError
            .toJson(writer, adapters, leaderboardEntry)
      }
    }

    private val TYPENAME = listOf("__typename")
  }

  /**
   * Root adapter: its object has the single field ngpLeaderboard, which may be JSON null.
   */
  object JSONException : Adapter<com.netflix.nfgsdk.internal.graphql.data.values.ParseError> {
    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.values.ParseError
    ) {
      writer.name("ngpLeaderboard")
      // obj(true) buffers the nested object so that NetworkError.fromJson can rewind it.
      // nullable() writes a null leaderboard as JSON null.
      NetworkError.obj(true).nullable().toJson(writer, adapters, value.NetworkError())
    }

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.values.ParseError {
      // Stays null when ngpLeaderboard is absent or JSON null, and neither case raises an error.
      var leaderboard: com.netflix.nfgsdk.internal.graphql.data.values.NoConnectionError? = null

      while(true) {
        when(reader.selectName(FIELDS)) {
          0 -> leaderboard = NetworkError.obj(true).nullable().fromJson(reader, adapters)
          else -> break
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.values.ParseError(
        leaderboard
      )
    }

    private val FIELDS = listOf("ngpLeaderboard")
  }

  /**
   * Uses the same typename, rewind and fragment scheme as AuthFailureError, one level up, for the
   * leaderboard object itself.
   */
  object NetworkError : Adapter<com.netflix.nfgsdk.internal.graphql.data.values.NoConnectionError> {
    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.values.NoConnectionError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.AuthFailureError())
      val leaderboard = value.NetworkError()
      if (leaderboard != null) {
        NoConnectionError.toJson(writer, adapters, leaderboard)
      }
    }

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.values.NoConnectionError {
      var __typename: String? = null

      while(true) {
        when(reader.selectName(TYPENAME)) {
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      var leaderboard: com.netflix.nfgsdk.internal.graphql.data.values.JSONException? = null
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      } else {
        // Rewind so the inline fragment adapter reads the same object again
        reader.rewind()
        // Only the typename NGPLeaderboard yields the inline fragment. Otherwise leaderboard stays
        // null, and toJson later writes only __typename.
        if (possibleTypes("NGPLeaderboard").evaluate(adapters.variables(), __typename)) {
          leaderboard = NoConnectionError.fromJson(reader, adapters)
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.values.NoConnectionError(
        __typename,
        leaderboard
      )
    }

    private val TYPENAME = listOf("__typename")
  }

  /**
   * Reads the fields of the NGPLeaderboard inline fragment from the rewound leaderboard object.
   */
  object NoConnectionError : Adapter<com.netflix.nfgsdk.internal.graphql.data.values.JSONException> {
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.values.JSONException {
      var name: String? = null
      var currentPlayerEntry: com.netflix.nfgsdk.internal.graphql.data.values.NetworkError? = null

      while(true) {
        when(reader.selectName(FIELDS)) {
          0 -> name = StringAdapter.fromJson(reader, adapters)
          // Absent or JSON null gives a null entry. The buffering lets AuthFailureError rewind
          // inside the entry object.
          1 -> currentPlayerEntry = AuthFailureError.obj(true).nullable().fromJson(reader,
              adapters)
          else -> break
        }
      }

      // name!! throws when no name value was selected, so name is a required field while
      // currentPlayerEntry is optional.
      return com.netflix.nfgsdk.internal.graphql.data.values.JSONException(
        name!!,
        currentPlayerEntry
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.values.JSONException
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, adapters, value.JSONException())
      writer.name("currentPlayerEntry")
      // A null entry is still written, as an explicit JSON null, unlike the fragment in
      // AuthFailureError.toJson, which is simply skipped.
      AuthFailureError.obj(true).nullable().toJson(writer, adapters, value.ParseError())
    }

    /**
     * The list order fixes the selectName indexes: 0 is name and 1 is currentPlayerEntry, so
     * reordering it requires the when branches to change too.
     */
    private val FIELDS = listOf("name", "currentPlayerEntry")
  }
}
