/*
 * Converts JSON whose root field is ngpLeaderboard_previousOccurrence to and from the model
 * classes nested in data.NoConnectionError. Reading begins at NoConnectionError, which hands the
 * buffered nested object to JSONException. JSONException reads __typename and, for NGPLeaderboard,
 * rewinds so ParseError reads name and currentPlayerEntry. The entry goes to AuthFailureError,
 * which reads __typename and, for NGPLeaderboard_Entry, rewinds into the EventSender.NetworkError
 * fragment adapter. Writing walks the same chain, putting __typename first and fragment fields
 * inline in the same object, and the obj(true) wrappers at the nested call sites provide the
 * buffering that every rewind depends on.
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

object Request {
  /**
   * Adapter for a single currentPlayerEntry object, reached only through ParseError.
   */
  object AuthFailureError :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.NoConnectionError_2> {
    private val TYPENAME = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.NoConnectionError_2 {
      var __typename: String? = null

      // The first pass takes only __typename, and the loop stops at the first selectName result
      // that is not 0.
      while(true) {
        when(reader.selectName(TYPENAME)) {
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      var leaderboardEntry: com.netflix.nfgsdk.internal.graphql.data.fragment.TimeoutError? = null
      // A missing __typename throws, because the fragment choice below depends on it.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      } else {
        // Rewind so the fragment adapter reads the same object again
        reader.rewind()
        // For example, a typename of NGPLeaderboard_Entry reads the fragment from the rewound
        // object. Any other value keeps leaderboardEntry null, so the result holds only the
        // typename.
        if (possibleTypes("NGPLeaderboard_Entry").evaluate(adapters.variables(), __typename)) {
          leaderboardEntry = com.netflix.nfgsdk.internal.graphql.data.fragment.EventSender.NetworkError
              .fromJson(reader, adapters)
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.NoConnectionError_2(
        __typename,
        leaderboardEntry
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.NoConnectionError_2
    ) {
      writer.name("__typename")
      // __typename is always written first, and the fragment then adds its fields to this same
      // object.
      StringAdapter.toJson(writer, adapters, value.NetworkError())
      val leaderboardEntry = value.JSONException()
      // With no fragment, the object is written with __typename alone.
      if (leaderboardEntry != null) {
        com.netflix.nfgsdk.internal.graphql.data.fragment.EventSender.NetworkError
            .toJson(writer, adapters, leaderboardEntry)
      }
    }
  }

  /**
   * Root adapter, holding one possibly-null field, ngpLeaderboard_previousOccurrence.
   */
  object NoConnectionError :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.AuthFailureError> {
    private val FIELDS = listOf("ngpLeaderboard_previousOccurrence")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.AuthFailureError {
      // Stays null if the field is missing or JSON null, without any error.
      var previousOccurrence: com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.JSONException? = null

      while(true) {
        when(reader.selectName(FIELDS)) {
          // obj(true) buffers the nested object so that JSONException.fromJson can call rewind on
          // it.
          0 -> previousOccurrence = JSONException.obj(true).nullable().fromJson(reader, adapters)
          else -> break
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.AuthFailureError(
        previousOccurrence
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.AuthFailureError
    ) {
      writer.name("ngpLeaderboard_previousOccurrence")
      // A null value is written as JSON null because of nullable(), so the field name is always
      // present in the output.
      JSONException.obj(true).nullable().toJson(writer, adapters, value.NetworkError())
    }
  }

  /**
   * Handles the previous-occurrence leaderboard object by the same typename, rewind and fragment
   * scheme as AuthFailureError.
   */
  object JSONException :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.JSONException> {
    private val TYPENAME = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.JSONException {
      var __typename: String? = null

      while(true) {
        when(reader.selectName(TYPENAME)) {
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      var leaderboard: com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.ParseError? = null
      // Reading cannot decide on the inline fragment without a typename, so it fails here.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      } else {
        // Rewind so the inline fragment adapter reads the same object again
        reader.rewind()
        // The inline fragment applies only to NGPLeaderboard. Any other typename leaves
        // leaderboard null.
        if (possibleTypes("NGPLeaderboard").evaluate(adapters.variables(), __typename)) {
          leaderboard = ParseError.fromJson(reader, adapters)
        }
      }

      return com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.JSONException(
        __typename,
        leaderboard
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.JSONException
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.JSONException())
      // When the read skipped the fragment, only __typename is written back.
      val leaderboard = value.NoConnectionError()
      if (leaderboard != null) {
        ParseError.toJson(writer, adapters, leaderboard)
      }
    }
  }

  /**
   * Reads the NGPLeaderboard inline fragment's fields from the object that JSONException rewound.
   */
  object ParseError :
      Adapter<com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.ParseError> {
    /**
     * Index 0 maps to name and index 1 maps to currentPlayerEntry in the when below, so the two
     * must change together.
     */
    private val FIELDS = listOf("name", "currentPlayerEntry")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.ParseError {
      var name: String? = null
      var currentPlayerEntry: com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.NoConnectionError_2? = null

      while(true) {
        when(reader.selectName(FIELDS)) {
          0 -> name = StringAdapter.fromJson(reader, adapters)
          1 -> currentPlayerEntry = AuthFailureError.obj(true).nullable().fromJson(reader, adapters)
          else -> break
        }
      }

      // name!! makes name required and throws if it was never selected, while a missing
      // currentPlayerEntry just stays null.
      return com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.ParseError(
        name!!,
        currentPlayerEntry
      )
    }

    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.NoConnectionError.ParseError
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, adapters, value.NetworkError())
      writer.name("currentPlayerEntry")
      // A null entry becomes an explicit JSON null. Otherwise the obj wrapper writes the nested
      // object with AuthFailureError.
      AuthFailureError.obj(true).nullable().toJson(writer, adapters, value.ParseError())
    }
  }
}
