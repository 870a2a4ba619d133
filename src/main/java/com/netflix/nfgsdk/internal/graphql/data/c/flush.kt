/*
 * Reads and writes the JSON of a GraphQL response whose ngpProgress_deleteSlot field holds one of
 * several result shapes, picked by __typename. DataAdapter is the entry point and hands that field
 * to DeleteSlotAdapter. DeleteSlotAdapter reads __typename, then rewinds the reader once for each
 * candidate type and lets the matching type adapter parse the same object again.
 * SlotConflictErrorAdapter in turn nests CurrentSnapshotAdapter, which uses the same
 * read-then-rewind step to give the whole object to the getSession.NoConnectionError fragment
 * adapter. Rewinding only works because each of these objects is reached through obj(true), which
 * buffers the object first.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.fragment.getSession
import com.netflix.nfgsdk.internal.graphql.data.removeContext.AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.removeContext.JSONException
import com.netflix.nfgsdk.internal.graphql.data.removeContext.NetworkError
import com.netflix.nfgsdk.internal.graphql.data.removeContext.ParseError
import com.netflix.nfgsdk.internal.graphql.data.removeContext.valueOf
import com.netflix.nfgsdk.internal.graphql.data.removeContext.values

object flush {
  /**
   * Parses a snapshot object by reading its __typename first, then re-reading the whole object
   * through a fragment adapter; the result pairs the type name with the fragment data.
   */
  object CurrentSnapshotAdapter : Adapter<ParseError> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ParseError {
      var __typename: String? = null
      while (true) {
        // Only index 0 (__typename) is handled here, and any other result from selectName ends the
        // loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename the object can't be typed, so a missing field throws
      // IllegalStateException instead of building a partial value.
      check(__typename != null) {
        "__typename was not found"
      }
      // Rewinding returns to the start of the buffered object, so the fragment adapter sees every
      // field, including __typename.
      reader.rewind()
      val snapshotData = getSession.NoConnectionError.fromJson(reader,
          customScalarAdapters)
      return ParseError(
        __typename,
        snapshotData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ParseError,
    ) {
      writer.name("__typename")
      // No beginObject or endObject appears here because the obj wrapper opens and closes the
      // object; the fragment then writes its own fields into that same object.
      StringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())
      getSession.NoConnectionError.toJson(writer, customScalarAdapters,
          value.ParseError())
    }
  }

  /**
   * Adapter for the top-level data object; if ngpProgress_deleteSlot is absent or null, the result
   * wraps null.
   */
  object DataAdapter : Adapter<JSONException> {
    private val RESPONSE_NAMES: List<String> = listOf("ngpProgress_deleteSlot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JSONException {
      var ngpProgress_deleteSlot: AuthFailureError? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() maps a JSON null to a Kotlin null, and obj(true) buffers the object so
          // DeleteSlotAdapter can rewind inside it.
          0 -> ngpProgress_deleteSlot =
              DeleteSlotAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return JSONException(ngpProgress_deleteSlot)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JSONException,
    ) {
      writer.name("ngpProgress_deleteSlot")
      DeleteSlotAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.AuthFailureError())
    }
  }

  /**
   * Builds the polymorphic delete-slot result by testing __typename against each possible type and
   * filling only the matching parts.
   */
  object DeleteSlotAdapter : Adapter<AuthFailureError> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AuthFailureError {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) {
        "__typename was not found"
      }
      // Each possible result type re-reads the object from the start, chosen by __typename.
      reader.rewind()
      // Example: for __typename "NGPProgress_DeleteSlotSuccess" only this check and the next two
      // decide, giving null here, a parsed success and a null validation error. An unrecognised
      // type name leaves all three null and still returns a value.
      val slotConflictError: values? =
          if (possibleTypes("NGPProgress_SlotConflictError").evaluate(
              customScalarAdapters.variables(), __typename)) {
        SlotConflictErrorAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      // Each branch may have consumed fields, so the reader is rewound before every type test,
      // even when the previous test did not match.
      reader.rewind()
      val deleteSlotSuccess: NetworkError? = if (possibleTypes("NGPProgress_DeleteSlotSuccess").evaluate(
              customScalarAdapters.variables(), __typename)) {
        DeleteSlotSuccessAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      reader.rewind()
      val validationError: valueOf? = if (possibleTypes("NGPProgress_ValidationError").evaluate(
              customScalarAdapters.variables(), __typename)) {
        ValidationErrorAdapter.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      return AuthFailureError(
        __typename,
        slotConflictError,
        deleteSlotSuccess,
        validationError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AuthFailureError,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())
      // Only the parts that are non-null are written, and each writes its fields into the same
      // object after __typename, so a value holds one flat JSON object.
      value.ParseError()?.let { SlotConflictErrorAdapter.toJson(writer, customScalarAdapters, it) }
      value.NoConnectionError()?.let { DeleteSlotSuccessAdapter.toJson(writer, customScalarAdapters, it) }
      value.AuthFailureError()?.let { ValidationErrorAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Both fields are required; the !! below throws NullPointerException if either one is missing
   * from the JSON.
   */
  object DeleteSlotSuccessAdapter : Adapter<NetworkError> {
    private val RESPONSE_NAMES: List<String> = listOf("slotClientId", "lastSnapshotId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NetworkError {
      var slotClientId: String? = null
      var lastSnapshotId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lastSnapshotId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NetworkError(
        slotClientId!!,
        lastSnapshotId!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NetworkError,
    ) {
      writer.name("slotClientId")
      StringAdapter.toJson(writer, customScalarAdapters, value.ParseError())
      writer.name("lastSnapshotId")
      StringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())
    }
  }

  /**
   * Reads a slot-conflict result whose only field is the current snapshot, which may be null.
   */
  object SlotConflictErrorAdapter : Adapter<values> {
    private val RESPONSE_NAMES: List<String> = listOf("currentSnapshot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): values {
      var currentSnapshot: ParseError? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the snapshot object so that CurrentSnapshotAdapter can rewind it
          // after reading __typename.
          0 -> currentSnapshot =
              CurrentSnapshotAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return values(currentSnapshot)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: values,
    ) {
      writer.name("currentSnapshot")
      CurrentSnapshotAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.JSONException())
    }
  }

  /**
   * Reads a validation-error result that holds just a description.
   */
  object ValidationErrorAdapter : Adapter<valueOf> {
    private val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): valueOf {
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null, so a missing or null description gives a
          // value holding null rather than an error.
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return valueOf(description)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: valueOf,
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())
    }
  }
}
