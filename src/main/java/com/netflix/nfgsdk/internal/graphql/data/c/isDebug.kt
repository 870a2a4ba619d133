/*
 * Parses and re-serializes the unlockAchievements result: JSONException reads the data object's
 * ngpAchievement_unlock list, UnlockAdapter reads each element, and three fragment adapters read
 * the fields of each concrete result type. Each element is buffered, UnlockAdapter takes
 * __typename from it, then rewinds and hands the same element to the fragment adapter whose type
 * name matches. Writing mirrors this, putting __typename and then every non-null fragment's fields
 * into one element object. The adapters hold only fixed name lists, so the reader or writer passed
 * in is all they share.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.startSession

// Response adapters of the unlockAchievements mutation.
class isDebug {
  /**
   * Top-level data adapter; the list is its only field.
   */
  object JSONException : Adapter<startSession.Data> {
    private val names = listOf("ngpAchievement_unlock")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): startSession.Data {
      var ngpAchievement_unlock: List<startSession.JSONException>? = null
      while (true) {
        when (reader.selectName(names)) {
          // obj(true) buffers each element on its own, which is what lets UnlockAdapter rewind
          // inside it.
          0 -> ngpAchievement_unlock = UnlockAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without ngpAchievement_unlock fails at this !! with NullPointerException; an
      // empty array gives an empty list.
      return startSession.Data(ngpAchievement_unlock = ngpAchievement_unlock!!)
    }

    /**
     * Writes only the key and the array; the enclosing object's braces come from the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: startSession.Data) {
      writer.name("ngpAchievement_unlock")
      UnlockAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.NoConnectionError())
    }
  }

  /**
   * Picks the result type from the __typename string, not from which fields are present.
   */
  object UnlockAdapter : Adapter<startSession.JSONException> {
    private val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): startSession.JSONException {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An element without __typename cannot be dispatched and fails here with
      // IllegalStateException.
      check(__typename != null) { "__typename was not found" }
      val variables = customScalarAdapters.variables()
      var success: startSession.OnNGPAchievement_UnlockSuccess? = null
      // Each test passes only for its own type name, so at most one fragment is set: __typename
      // "NGPAchievement_ArchivedAchievementError" fills archived alone, and an unlisted name
      // leaves all three null.
      if (possibleTypes("NGPAchievement_UnlockSuccess").evaluate(variables, __typename)) {
        // Goes back to the start of the buffered element, so the fragment adapter sees every field
        // rather than starting where the __typename pass stopped.
        reader.rewind()
        success = SuccessAdapter.fromJson(reader, customScalarAdapters)
      }
      var unknown: startSession.OnNGPAchievement_UnknownAchievementError? = null
      if (possibleTypes("NGPAchievement_UnknownAchievementError").evaluate(variables, __typename)) {
        reader.rewind()
        unknown = UnknownAchievementErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      var archived: startSession.OnNGPAchievement_ArchivedAchievementError? = null
      if (possibleTypes("NGPAchievement_ArchivedAchievementError").evaluate(variables, __typename)) {
        reader.rewind()
        archived = ArchivedAchievementErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      // The type name is kept even when no fragment matched.
      return startSession.JSONException(__typename, success, unknown, archived)
    }

    /**
     * Adds to the object opened by obj(); when every fragment is null, only __typename is written.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: startSession.JSONException) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
      value.NoConnectionError()?.let { SuccessAdapter.toJson(writer, customScalarAdapters, it) }
      value.JSONException()?.let { UnknownAchievementErrorAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPAchievement_ArchivedAchievementError?.let { ArchivedAchievementErrorAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object SuccessAdapter : Adapter<startSession.OnNGPAchievement_UnlockSuccess> {
    private val names = listOf("achievementName", "idempotentKey", "unlockedAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): startSession.OnNGPAchievement_UnlockSuccess {
      var achievementName: String? = null
      var idempotentKey: String? = null
      var unlockedAt: Any? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> idempotentKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // AnyAdapter keeps unlockedAt as the raw JSON value read, with no conversion.
          2 -> unlockedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing field, or a JSON null unlockedAt, makes its !! throw NullPointerException.
      return startSession.OnNGPAchievement_UnlockSuccess(achievementName!!, idempotentKey!!, unlockedAt!!)
    }

    /**
     * No braces are written here: these fields join the element object opened around
     * UnlockAdapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: startSession.OnNGPAchievement_UnlockSuccess) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())
      writer.name("idempotentKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
      writer.name("unlockedAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.ParseError())
    }
  }

  object UnknownAchievementErrorAdapter : Adapter<startSession.OnNGPAchievement_UnknownAchievementError> {
    private val names = listOf("achievementName", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): startSession.OnNGPAchievement_UnknownAchievementError {
      var achievementName: String? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          // Whether absent or JSON null, message ends up null without an error; only
          // achievementName is required.
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return startSession.OnNGPAchievement_UnknownAchievementError(achievementName!!, message)
    }

    /**
     * A null message is still written, as an explicit JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: startSession.OnNGPAchievement_UnknownAchievementError) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())
    }
  }

  object ArchivedAchievementErrorAdapter : Adapter<startSession.OnNGPAchievement_ArchivedAchievementError> {
    private val names = listOf("achievementName", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): startSession.OnNGPAchievement_ArchivedAchievementError {
      var achievementName: String? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rule as the unknown error: only a missing achievementName throws.
      return startSession.OnNGPAchievement_ArchivedAchievementError(achievementName!!, message)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: startSession.OnNGPAchievement_ArchivedAchievementError) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
