/*
 * Parses and re-serializes the markAchievementsAsRead result: ParseError reads the data object's
 * ngpAchievement_unlockedMarkAsRead list, MarkAsReadAdapter reads each element, and three fragment
 * adapters read the fields of each concrete result type. Each element is buffered;
 * MarkAsReadAdapter takes __typename from it, then rewinds and passes the same element to the
 * fragment adapter whose type name matches. Writing mirrors this, putting __typename and then
 * every non-null fragment's fields into one element object. Only fixed name lists live in the
 * adapters, so the reader or writer passed in is all they share.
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
import com.netflix.nfgsdk.internal.graphql.data.canSendEvent

// Response adapters of the markAchievementsAsRead mutation.
class startSession {
  /**
   * Data adapter whose single, required field is the list.
   */
  object ParseError : Adapter<canSendEvent.Data> {
    private val names = listOf("ngpAchievement_unlockedMarkAsRead")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): canSendEvent.Data {
      var ngpAchievement_unlockedMarkAsRead: List<canSendEvent.JSONException>? = null
      while (true) {
        when (reader.selectName(names)) {
          // obj(true) buffers each element separately so MarkAsReadAdapter can rewind within it;
          // list() turns an empty array into an empty list.
          0 -> ngpAchievement_unlockedMarkAsRead = MarkAsReadAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the list key never appeared, this !! throws NullPointerException.
      return canSendEvent.Data(ngpAchievement_unlockedMarkAsRead = ngpAchievement_unlockedMarkAsRead!!)
    }

    /**
     * Only the key and the array are written; the caller supplies the surrounding braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: canSendEvent.Data) {
      writer.name("ngpAchievement_unlockedMarkAsRead")
      MarkAsReadAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.AuthFailureError())
    }
  }

  /**
   * Dispatches on __typename rather than on which fields are present.
   */
  object MarkAsReadAdapter : Adapter<canSendEvent.JSONException> {
    private val names = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): canSendEvent.JSONException {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename no type can be chosen, so this throws IllegalStateException with the
      // message shown.
      check(__typename != null) { "__typename was not found" }
      val variables = customScalarAdapters.variables()
      var success: canSendEvent.OnNGPAchievement_MarkAsReadSuccess? = null
      // A test passes only for its own type name, so at most one fragment is filled:
      // "NGPAchievement_AchievementLockedError" sets locked alone, while a name that none of the
      // three lists leaves all of them null.
      if (possibleTypes("NGPAchievement_MarkAsReadSuccess").evaluate(variables, __typename)) {
        // Rewinding to the element's start lets the fragment adapter read every field; skipping it
        // would leave the reader where the __typename pass ended.
        reader.rewind()
        success = MarkAsReadSuccessAdapter.fromJson(reader, customScalarAdapters)
      }
      var unknown: canSendEvent.OnNGPAchievement_UnknownAchievementError? = null
      if (possibleTypes("NGPAchievement_UnknownAchievementError").evaluate(variables, __typename)) {
        reader.rewind()
        unknown = UnknownAchievementErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      var locked: canSendEvent.OnNGPAchievement_AchievementLockedError? = null
      if (possibleTypes("NGPAchievement_AchievementLockedError").evaluate(variables, __typename)) {
        reader.rewind()
        locked = AchievementLockedErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      // __typename survives even when no fragment matched.
      return canSendEvent.JSONException(__typename, success, unknown, locked)
    }

    /**
     * Writes into the object opened by obj(); when all fragments are null, the element holds only
     * __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: canSendEvent.JSONException) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.ParseError())
      value.AuthFailureError()?.let { MarkAsReadSuccessAdapter.toJson(writer, customScalarAdapters, it) }
      value.NoConnectionError()?.let { UnknownAchievementErrorAdapter.toJson(writer, customScalarAdapters, it) }
      value.JSONException()?.let { AchievementLockedErrorAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  object MarkAsReadSuccessAdapter : Adapter<canSendEvent.OnNGPAchievement_MarkAsReadSuccess> {
    private val names = listOf("achievementName", "idempotentKey", "readAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): canSendEvent.OnNGPAchievement_MarkAsReadSuccess {
      var achievementName: String? = null
      var idempotentKey: String? = null
      var readAt: Any? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> idempotentKey = StringAdapter.fromJson(reader, customScalarAdapters)
          // AnyAdapter keeps readAt as the raw JSON value read, unconverted.
          2 -> readAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any missing field, or a JSON null readAt, makes its !! throw NullPointerException.
      return canSendEvent.OnNGPAchievement_MarkAsReadSuccess(achievementName!!, idempotentKey!!, readAt!!)
    }

    /**
     * Writes achievementName, idempotentKey and readAt in that order, without braces, into the
     * element object begun around MarkAsReadAdapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: canSendEvent.OnNGPAchievement_MarkAsReadSuccess) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.ParseError())
      writer.name("idempotentKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)
      writer.name("readAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.JSONException())
    }
  }

  object UnknownAchievementErrorAdapter : Adapter<canSendEvent.OnNGPAchievement_UnknownAchievementError> {
    private val names = listOf("achievementName", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): canSendEvent.OnNGPAchievement_UnknownAchievementError {
      var achievementName: String? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          // message is optional: whether absent or JSON null, it stays null and no error is
          // raised.
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return canSendEvent.OnNGPAchievement_UnknownAchievementError(achievementName!!, message)
    }

    /**
     * message is always written, as JSON null when it is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: canSendEvent.OnNGPAchievement_UnknownAchievementError) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ParseError())
    }
  }

  object AchievementLockedErrorAdapter : Adapter<canSendEvent.OnNGPAchievement_AchievementLockedError> {
    private val names = listOf("achievementName", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): canSendEvent.OnNGPAchievement_AchievementLockedError {
      var achievementName: String? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(names)) {
          0 -> achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As with the unknown error, only a missing achievementName throws.
      return canSendEvent.OnNGPAchievement_AchievementLockedError(achievementName!!, message)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: canSendEvent.OnNGPAchievement_AchievementLockedError) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
      writer.name("message")
      // message is written even when null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.NoConnectionError())
    }
  }
}
