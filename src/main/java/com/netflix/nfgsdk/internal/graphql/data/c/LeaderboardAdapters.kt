/*
 * Parses and writes the data of a leaderboard query whose single root field,
 * ngpLeaderboard_previousOccurrence, may be null. ParseError reads that field and hands the object
 * to ResultAdapter, which reads only __typename, rewinds, and then lets EntriesPageAdapter read
 * the leaderboard fields when the type is NGPLeaderboard. EntriesPageAdapter hands
 * playerCentricEntries to EntriesConnectionAdapter, which repeats the typename-then-rewind pass
 * and delegates to a fragment adapter. Nested objects are wrapped with obj(true), which buffers
 * them so the rewind can replay them, and the writers emit __typename and the conditional fields
 * into one flat object.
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
import com.netflix.nfgsdk.internal.graphql.data.send

class removeExclusiveContext {
  object ParseError : Adapter<send.AuthFailureError> {
    private val responseNames = listOf(
      "ngpLeaderboard_previousOccurrence"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.send.AuthFailureError {
      var previousOccurrence:
          com.netflix.nfgsdk.internal.graphql.data.send.JSONException? = null
      while (true) {
        // selectName gives the index in responseNames of the next matched key; the else branch
        // ends the loop once it reports no further match, so a missing key leaves the variable
        // null.
        when (reader.selectName(responseNames)) {
          // obj(true) buffers the nested object so ResultAdapter can rewind inside it, and
          // nullable turns a JSON null into a null previousOccurrence.
          0 -> previousOccurrence = ResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return send.AuthFailureError(
          previousOccurrence
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.send.AuthFailureError) {
      writer.name("ngpLeaderboard_previousOccurrence")
      ResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.NetworkError())
    }
  }

  object ResultAdapter : Adapter<send.JSONException> {
    private val responseNames = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.send.JSONException {
      var typename: kotlin.String? = null
      var _onNGPLeaderboard: send.NoConnectionError? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename decides which fields are read next, so without it the object cannot be parsed.
      if (typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Read the same object again from the start for the type-conditional fields.
      reader.rewind()
      // For example, typename NGPLeaderboard matches and the leaderboard fields are read; any
      // other typename leaves _onNGPLeaderboard null while the typename is still kept.
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), typename)) {
        _onNGPLeaderboard = EntriesPageAdapter.fromJson(reader, customScalarAdapters)
      }
      return send.JSONException(
          typename,
          _onNGPLeaderboard
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.send.JSONException) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())
      // The leaderboard fields go into the same JSON object right after __typename, matching the
      // flat shape that fromJson reads back.
      value.NoConnectionError()?.let { EntriesPageAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object EntriesPageAdapter : Adapter<send.NoConnectionError> {
    private val responseNames = listOf(
      "name",
      "playerCentricEntries"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.send.NoConnectionError {
      var name: kotlin.String? = null
      var playerCentricEntries:
          com.netflix.nfgsdk.internal.graphql.data.send.ParseError? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered as well, since EntriesConnectionAdapter rewinds inside this object.
          1 -> playerCentricEntries = EntriesConnectionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name is required, so a response without it fails here with NullPointerException, while a
      // missing playerCentricEntries stays null.
      return send.NoConnectionError(
          name!!,
          playerCentricEntries
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.send.NoConnectionError) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.ParseError())

      writer.name("playerCentricEntries")
      EntriesConnectionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.JSONException())
    }
  }

  object EntriesConnectionAdapter : Adapter<send.ParseError> {
    private val responseNames = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.send.ParseError {
      var typename: kotlin.String? = null
      var _onNGPLeaderboard_EntriesConnection: com.netflix.nfgsdk.internal.graphql.data.fragment.send? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Read the same object again from the start for the fragment fields.
      reader.rewind()
      // Only typename NGPLeaderboard_EntriesConnection fills the fragment part; any other type
      // keeps just the typename.
      if (possibleTypes("NGPLeaderboard_EntriesConnection").evaluate(customScalarAdapters.variables(), typename)) {
        _onNGPLeaderboard_EntriesConnection = com.netflix.nfgsdk.internal.graphql.data.fragment.sendPriority.JSONException.fromJson(
      reader, customScalarAdapters
      )
      }
      return send.ParseError(
          typename,
          _onNGPLeaderboard_EntriesConnection
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.netflix.nfgsdk.internal.graphql.data.send.ParseError) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())
      // The fragment fields are written only when present, into the same object as __typename.
      value.AuthFailureError()?.let {
        com.netflix.nfgsdk.internal.graphql.data.fragment.sendPriority.JSONException.toJson(writer, customScalarAdapters, it)
      }
    }
  }
}
