/*
 * Converts GraphQL JSON responses to and from the generated data classes of two result shapes. The
 * first is the ServerError types, rooted at a nullable ngpLeaderboard_previousOccurrence object;
 * the second is the addContext types, rooted at a nullable ngpProgress_saveSlot object. Each
 * nested object implements the library's Adapter, and its fromJson and toJson delegate to a helper
 * that walks RESPONSE_NAMES with selectName and then builds or writes the class. Adapters whose
 * objects carry __typename read that field first, rewind, and read the object again through a
 * fragment adapter or one helper per matching possible type. Every place in this file that reaches
 * such an adapter goes through obj(true), which buffers the object so rewind can return to its
 * start.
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

/**
 * Holds the ServerError adapters directly and the addContext adapters inside State, where
 * unqualified names such as NetworkError or ServerError resolve to State's own nested adapters
 * rather than to the outer ones.
 */
object Logger {

  /**
   * Root adapter for the leaderboard shape: a single nullable field whose object is read and
   * written by the NetworkError adapter below.
   */
  object JSONException : Adapter<com.netflix.nfgsdk.internal.graphql.data.ServerError.NoConnectionError> {
    /**
     * The position in this list is the index that selectName returns, so index 0 in the when
     * branch means ngpLeaderboard_previousOccurrence.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "ngpLeaderboard_previousOccurrence",
    )

    fun JSONException(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.ServerError.NoConnectionError
    ) {
      writer.name("ngpLeaderboard_previousOccurrence")
      // nullable() writes a JSON null when the value is null; obj(true) wraps the helper's bare
      // field writes in begin and end object calls.
      NetworkError.obj(true).nullable().toJson(writer, customScalarAdapters, value.NoConnectionError())
    }

    fun NetworkError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.ServerError.NoConnectionError {
      // Stays null both when the field is absent and when it is JSON null, so the constructor
      // below never fails on a missing field.
      var ngpLeaderboard_previousOccurrence: com.netflix.nfgsdk.internal.graphql.data.ServerError.AuthFailureError? = null
      while (true) {
        // Any result other than 0 ends the loop; a repeated field would simply overwrite the
        // earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The object is buffered because NetworkError rewinds the reader to read it a second
          // time after taking __typename.
          0 -> ngpLeaderboard_previousOccurrence = NetworkError.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.ServerError.NoConnectionError(ngpLeaderboard_previousOccurrence)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.ServerError.NoConnectionError =
        NetworkError(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.ServerError.NoConnectionError
    ) {
      JSONException(writer, customScalarAdapters, value)
    }
  }

  /**
   * Reads an object made of __typename plus a named fragment, so the same JSON fields land both in
   * __typename and in the fragment's own data class.
   */
  object ParseError : Adapter<com.netflix.nfgsdk.internal.graphql.data.ServerError.JSONException> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    fun AuthFailureError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.ServerError.JSONException {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException with this message instead of building a
      // half-filled object.
      check(__typename != null) { "__typename was not found" }
      // The fragment reads the same object again from its start
      reader.rewind()
      // The fragment adapter starts from the rewound position and therefore sees every field of
      // the object, including __typename again.
      val sendFragment = com.netflix.nfgsdk.internal.graphql.data.fragment.sendPriority.JSONException.fromJson(reader, customScalarAdapters)

      return com.netflix.nfgsdk.internal.graphql.data.ServerError.JSONException(
        __typename,
        sendFragment
      )
    }

    fun NetworkError(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.ServerError.JSONException
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
      // The fragment writes its fields into the same JSON object right after __typename, with no
      // nested object around them.
      com.netflix.nfgsdk.internal.graphql.data.fragment.sendPriority.JSONException.toJson(writer, customScalarAdapters, value.ParseError())
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.ServerError.JSONException =
        AuthFailureError(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.ServerError.JSONException
    ) {
      NetworkError(writer, customScalarAdapters, value)
    }
  }

  /**
   * Polymorphic object: __typename decides whether the NGPLeaderboard part is read, so the
   * resulting class carries that part or null.
   */
  object NetworkError : Adapter<com.netflix.nfgsdk.internal.graphql.data.ServerError.AuthFailureError> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    fun NetworkError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.ServerError.AuthFailureError {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every branch below depends on __typename, so it must be known before any type check runs.
      check(__typename != null) { "__typename was not found" }

      // The type-specific fields are read again from the start of the object
      reader.rewind()
      // For example, __typename "NGPLeaderboard" makes evaluate return true and the leaderboard
      // fields are read, while any typename outside that possible type gives null here.
      val NGPLeaderboard =
          if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), __typename)) {
        // The helper is called directly, not through obj(), so it reads the fields of the current
        // object rather than expecting a nested one.
        NoConnectionError.NoConnectionError(reader, customScalarAdapters)
      } else {
        null
      }

      return com.netflix.nfgsdk.internal.graphql.data.ServerError.AuthFailureError(
        __typename,
        NGPLeaderboard
      )
    }

    fun NoConnectionError(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.ServerError.AuthFailureError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())
      // A null part means the typename did not match when read, so only __typename is written for
      // it.
      val NGPLeaderboard = value.NetworkError()
      if (NGPLeaderboard != null) {
        // Writes name and moreEntries as siblings of __typename in the object that the outer obj()
        // adapter opened.
        NoConnectionError.JSONException(writer, customScalarAdapters, NGPLeaderboard)
      }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.ServerError.AuthFailureError =
        NetworkError(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.ServerError.AuthFailureError
    ) {
      NoConnectionError(writer, customScalarAdapters, value)
    }
  }

  /**
   * Field set of the NGPLeaderboard inline part: a required name and an optional moreEntries
   * object.
   */
  object NoConnectionError : Adapter<com.netflix.nfgsdk.internal.graphql.data.ServerError.NetworkError> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "name",
      "moreEntries",
    )

    fun JSONException(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.ServerError.NetworkError
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.ParseError())
      writer.name("moreEntries")
      // moreEntries goes through ParseError, which writes __typename and its fragment; a null
      // value becomes JSON null.
      ParseError.obj(true).nullable().toJson(writer, customScalarAdapters, value.NoConnectionError())
    }

    fun NoConnectionError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.ServerError.NetworkError {
      var name: String? = null
      var moreEntries: com.netflix.nfgsdk.internal.graphql.data.ServerError.JSONException? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Buffered for the same reason as above: ParseError rewinds to let its fragment re-read
          // the object.
          1 -> moreEntries = ParseError.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If name never appeared in the JSON, the !! throws NullPointerException; a null moreEntries
      // is allowed.
      return com.netflix.nfgsdk.internal.graphql.data.ServerError.NetworkError(
        name!!,
        moreEntries
      )
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.ServerError.NetworkError =
        NoConnectionError(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.ServerError.NetworkError
    ) {
      JSONException(writer, customScalarAdapters, value)
    }
  }

  /**
   * Adapters for the addContext save-slot shape; State.JSONException is the polymorphic result and
   * the others cover its possible types and nested objects.
   */
  object State {

    /**
     * Reads a snapshot object as __typename plus the getSession fragment, reached only through
     * obj(true) by State.ServerError.
     */
    object NetworkError : Adapter<com.netflix.nfgsdk.internal.graphql.data.addContext.NetworkError> {
      private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
      )

      fun NetworkError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.netflix.nfgsdk.internal.graphql.data.addContext.NetworkError {
        var __typename: String? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Fails with IllegalStateException before the rewind when the object has no __typename.
        check(__typename != null) { "__typename was not found" }

        // The fragment reads the same object again from its start
        reader.rewind()
        // The fragment re-reads the whole object from its start, so it can pick up every field it
        // declares.
        val logEventFragment =
            com.netflix.nfgsdk.internal.graphql.data.fragment.getSession.NoConnectionError.fromJson(reader, customScalarAdapters)

        return com.netflix.nfgsdk.internal.graphql.data.addContext.NetworkError(
          __typename,
          logEventFragment
        )
      }

      fun ParseError(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.netflix.nfgsdk.internal.graphql.data.addContext.NetworkError
      ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.ParseError())
        // The fragment's fields follow __typename inside the same JSON object.
        com.netflix.nfgsdk.internal.graphql.data.fragment.getSession.NoConnectionError.toJson(writer, customScalarAdapters, value.NetworkError())
      }

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.netflix.nfgsdk.internal.graphql.data.addContext.NetworkError =
          NetworkError(reader, customScalarAdapters)

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.netflix.nfgsdk.internal.graphql.data.addContext.NetworkError
      ) {
        ParseError(writer, customScalarAdapters, value)
      }
    }

    /**
     * Reads the currentSnapshot object of a slot as __typename plus the shouldSample fragment;
     * State.Request reaches it through obj(true).
     */
    object NoConnectionError : Adapter<com.netflix.nfgsdk.internal.graphql.data.addContext.JSONException> {
      private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
      )

      fun AuthFailureError(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.netflix.nfgsdk.internal.graphql.data.addContext.JSONException
      ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
        // Fragment fields are appended to the object after __typename, with no extra nesting.
        com.netflix.nfgsdk.internal.graphql.data.fragment.shouldSample.JSONException.toJson(writer,
            customScalarAdapters, value.NoConnectionError())
      }

      fun NoConnectionError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.netflix.nfgsdk.internal.graphql.data.addContext.JSONException {
        var __typename: String? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Without __typename the reader would be rewound for nothing, so a missing value fails
        // here first.
        check(__typename != null) { "__typename was not found" }

        // The fragment reads the same object again from its start
        reader.rewind()
        // Reads from the rewound start, so __typename is consumed a second time by the fragment.
        val logPriorityEventFragment =
            com.netflix.nfgsdk.internal.graphql.data.fragment.shouldSample.JSONException.fromJson(reader,
            customScalarAdapters)

        return com.netflix.nfgsdk.internal.graphql.data.addContext.JSONException(
          __typename,
          logPriorityEventFragment
        )
      }

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.netflix.nfgsdk.internal.graphql.data.addContext.JSONException =
          NoConnectionError(reader, customScalarAdapters)

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.netflix.nfgsdk.internal.graphql.data.addContext.JSONException
      ) {
        AuthFailureError(writer, customScalarAdapters, value)
      }
    }

    /**
     * Root adapter for the save-slot shape: one nullable field holding the polymorphic result read
     * by State.JSONException.
     */
    object ParseError : Adapter<com.netflix.nfgsdk.internal.graphql.data.addContext.NoConnectionError> {
      private val RESPONSE_NAMES: List<String> = listOf(
        "ngpProgress_saveSlot",
      )

      fun NetworkError(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.netflix.nfgsdk.internal.graphql.data.addContext.NoConnectionError
      ) {
        writer.name("ngpProgress_saveSlot")
        // A null result is written as JSON null; otherwise obj(true) opens the object that
        // JSONException fills with bare field writes.
        JSONException.obj(true).nullable().toJson(writer,
            customScalarAdapters, value.NoConnectionError())
      }

      fun ParseError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.netflix.nfgsdk.internal.graphql.data.addContext.NoConnectionError {
        // Remains null when the field is absent or JSON null.
        var ngpProgress_saveSlot: com.netflix.nfgsdk.internal.graphql.data.addContext.AuthFailureError? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // Buffering is required because JSONException rewinds the reader once for each
            // possible type.
            0 -> ngpProgress_saveSlot = JSONException.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return com.netflix.nfgsdk.internal.graphql.data.addContext.NoConnectionError(
          ngpProgress_saveSlot
        )
      }

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.netflix.nfgsdk.internal.graphql.data.addContext.NoConnectionError =
          ParseError(reader, customScalarAdapters)

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.netflix.nfgsdk.internal.graphql.data.addContext.NoConnectionError
      ) {
        NetworkError(writer, customScalarAdapters, value)
      }
    }

    /**
     * Polymorphic save-slot result with three possible types; each matching type gets its own
     * part, and each non-matching type leaves its part null.
     */
    object JSONException : Adapter<com.netflix.nfgsdk.internal.graphql.data.addContext.AuthFailureError> {
      private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
      )

      fun NoConnectionError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.netflix.nfgsdk.internal.graphql.data.addContext.AuthFailureError {
        var __typename: String? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // The three type checks below all depend on this value.
        check(__typename != null) { "__typename was not found" }

        // Each possible type reads the same object again from its start
        reader.rewind()
        // With __typename "NGPProgress_SlotConflictError" this part is read through
        // State.ServerError and the other two stay null unless their possible types also match.
        val NGPProgress_SlotConflictError =
            if (possibleTypes("NGPProgress_SlotConflictError").evaluate(customScalarAdapters.variables(), __typename)) {
          ServerError.ParseError(reader, customScalarAdapters)
        } else {
          null
        }

        // Needed because the previous branch may have consumed fields of the object.
        reader.rewind()
        val NGPProgress_SaveSlotSuccess =
            if (possibleTypes("NGPProgress_SaveSlotSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
          // Reads the required slot field through State.AuthFailureError's helper.
          AuthFailureError.ParseError(reader, customScalarAdapters)
        } else {
          null
        }

        // Rewinds again so the validation branch starts from the first field.
        reader.rewind()
        val NGPProgress_ValidationError =
            if (possibleTypes("NGPProgress_ValidationError").evaluate(customScalarAdapters.variables(), __typename)) {
          // Reads the nullable description through State.values.
          values.ParseError(reader, customScalarAdapters)
        } else {
          null
        }

        // Order of arguments is conflict part, success part, validation part, matching the three
        // checks above.
        return com.netflix.nfgsdk.internal.graphql.data.addContext.AuthFailureError(
          __typename,
          NGPProgress_SlotConflictError,
          NGPProgress_SaveSlotSuccess,
          NGPProgress_ValidationError
        )
      }

      fun ParseError(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.netflix.nfgsdk.internal.graphql.data.addContext.AuthFailureError
      ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.ParseError())
        // Each non-null part writes its own fields into the same object after __typename; null
        // parts write nothing.
        val NGPProgress_SlotConflictError = value.AuthFailureError()
        if (NGPProgress_SlotConflictError != null) {
          // Writes currentSnapshot for the conflict part.
          ServerError.NoConnectionError(writer, customScalarAdapters,
              NGPProgress_SlotConflictError)
        }
        val NGPProgress_SaveSlotSuccess = value.JSONException()
        if (NGPProgress_SaveSlotSuccess != null) {
          // Writes the slot object for the success part.
          AuthFailureError.AuthFailureError(writer, customScalarAdapters,
              NGPProgress_SaveSlotSuccess)
        }
        val NGPProgress_ValidationError = value.NetworkError()
        if (NGPProgress_ValidationError != null) {
          // Resolves to the writer overload of ParseError by its parameter types and writes
          // description.
          values.ParseError(writer, customScalarAdapters,
              NGPProgress_ValidationError)
        }
      }

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.netflix.nfgsdk.internal.graphql.data.addContext.AuthFailureError =
          NoConnectionError(reader, customScalarAdapters)

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.netflix.nfgsdk.internal.graphql.data.addContext.AuthFailureError
      ) {
        ParseError(writer, customScalarAdapters, value)
      }
    }

    /**
     * Fields of the save-success part: one required slot object.
     */
    object AuthFailureError : Adapter<com.netflix.nfgsdk.internal.graphql.data.addContext.valueOf> {
      private val RESPONSE_NAMES: List<String> = listOf(
        "slot",
      )

      fun AuthFailureError(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.netflix.nfgsdk.internal.graphql.data.addContext.valueOf
      ) {
        writer.name("slot")
        // Uses obj() without buffering, which is enough because State.Request never rewinds.
        Request.obj().toJson(writer, customScalarAdapters, value.JSONException())
      }

      fun ParseError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.netflix.nfgsdk.internal.graphql.data.addContext.valueOf {
        var slot: com.netflix.nfgsdk.internal.graphql.data.addContext.Request? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // Request reads its own nested object; only its currentSnapshot needs buffering, and
            // it gets that inside Request.
            0 -> slot = Request.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // A missing slot throws NullPointerException at !!.
        return com.netflix.nfgsdk.internal.graphql.data.addContext.valueOf(
          slot!!
        )
      }

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.netflix.nfgsdk.internal.graphql.data.addContext.valueOf =
          ParseError(reader, customScalarAdapters)

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.netflix.nfgsdk.internal.graphql.data.addContext.valueOf
      ) {
        AuthFailureError(writer, customScalarAdapters, value)
      }
    }

    /**
     * Fields of the slot-conflict part: an optional currentSnapshot read by State.NetworkError.
     */
    object ServerError : Adapter<com.netflix.nfgsdk.internal.graphql.data.addContext.ServerError> {
      private val RESPONSE_NAMES: List<String> = listOf(
        "currentSnapshot",
      )

      fun NoConnectionError(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.netflix.nfgsdk.internal.graphql.data.addContext.ServerError
      ) {
        writer.name("currentSnapshot")
        // A null snapshot is written as JSON null.
        NetworkError.obj(true).nullable().toJson(writer,
            customScalarAdapters, value.JSONException())
      }

      fun ParseError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.netflix.nfgsdk.internal.graphql.data.addContext.ServerError {
        var currentSnapshot: com.netflix.nfgsdk.internal.graphql.data.addContext.NetworkError? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // Buffered because State.NetworkError rewinds to let its fragment re-read the object.
            0 -> currentSnapshot = NetworkError.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return com.netflix.nfgsdk.internal.graphql.data.addContext.ServerError(
          currentSnapshot
        )
      }

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.netflix.nfgsdk.internal.graphql.data.addContext.ServerError =
          ParseError(reader, customScalarAdapters)

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.netflix.nfgsdk.internal.graphql.data.addContext.ServerError
      ) {
        NoConnectionError(writer, customScalarAdapters, value)
      }
    }

    /**
     * Fields of the validation-error part: one optional description string.
     */
    object values : Adapter<com.netflix.nfgsdk.internal.graphql.data.addContext.values> {
      private val RESPONSE_NAMES: List<String> = listOf(
        "description",
      )

      fun ParseError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.netflix.nfgsdk.internal.graphql.data.addContext.values {
        var description: String? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // NullableStringAdapter accepts JSON null, so description may be null or absent
            // without failing.
            0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return com.netflix.nfgsdk.internal.graphql.data.addContext.values(
          description
        )
      }

      /**
       * Same name as the reader above; Kotlin picks between the two by parameter types.
       */
      fun ParseError(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.netflix.nfgsdk.internal.graphql.data.addContext.values
      ) {
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
      }

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.netflix.nfgsdk.internal.graphql.data.addContext.values =
          ParseError(reader, customScalarAdapters)

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.netflix.nfgsdk.internal.graphql.data.addContext.values
      ) {
        ParseError(writer, customScalarAdapters, value)
      }
    }

    /**
     * The slot object: a required client id and a required snapshot.
     */
    object Request : Adapter<com.netflix.nfgsdk.internal.graphql.data.addContext.Request> {
      private val RESPONSE_NAMES: List<String> = listOf(
        "slotClientId",
        "currentSnapshot",
      )

      fun NetworkError(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.netflix.nfgsdk.internal.graphql.data.addContext.Request {
        var slotClientId: String? = null
        var currentSnapshot: com.netflix.nfgsdk.internal.graphql.data.addContext.JSONException? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
            // Buffered because State.NoConnectionError rewinds after reading __typename.
            1 -> currentSnapshot = NoConnectionError.obj(true).fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Either required field missing from the JSON throws NullPointerException at its !!.
        return com.netflix.nfgsdk.internal.graphql.data.addContext.Request(
          slotClientId!!,
          currentSnapshot!!
        )
      }

      fun ParseError(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.netflix.nfgsdk.internal.graphql.data.addContext.Request
      ) {
        writer.name("slotClientId")
        StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())
        writer.name("currentSnapshot")
        // No nullable() wrapper, since currentSnapshot is never null in this class.
        NoConnectionError.obj(true).toJson(writer, customScalarAdapters, value.NetworkError())
      }

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          com.netflix.nfgsdk.internal.graphql.data.addContext.Request =
          NetworkError(reader, customScalarAdapters)

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: com.netflix.nfgsdk.internal.graphql.data.addContext.Request
      ) {
        ParseError(writer, customScalarAdapters, value)
      }
    }
  }
}
