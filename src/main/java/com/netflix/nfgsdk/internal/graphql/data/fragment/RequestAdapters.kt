/*
 * Parses and writes AchievementStatus, a polymorphic result whose fields depend on its __typename.
 * Default reads __typename first, then rewinds the reader and hands the whole object to the
 * inline-fragment adapter of each matching type; the other two adapters each read one variant's
 * fields. On output, Default writes __typename and lets each present variant append its fields to
 * the same JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

class RequestAdapters {
  object Default : Adapter<AchievementStatus> {
    private val fieldNames: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):  AchievementStatus {
      var typename: String? = null
      
      while(true) {
        when (reader.selectName(fieldNames)) {
          0 -> typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      // Without __typename no variant can be chosen, so a missing one fails here with an
      // IllegalStateException.
      checkNotNull(typename) { "__typename was not found" }

      // Each inline fragment reads the same object again from its start
      reader.rewind()
      // Only a variant whose possible types include typename is parsed; for typename
      // "NGPAchievement_Locked" unlocked stays null and only locked is filled.
      val onAchievementUnlocked = if (possibleTypes("NGPAchievement_Unlocked").evaluate(adapters.variables(), typename)) OnAchievementUnlockedAdapter.fromJson(reader, adapters) else null
    // The unlocked adapter may have consumed fields, so the reader is rewound again before the
    // locked check.
    reader.rewind()
    val onAchievementLocked = if (possibleTypes("NGPAchievement_Locked").evaluate(adapters.variables(), typename)) OnAchievementLockedAdapter.fromJson(reader, adapters) else null
    return  AchievementStatus(
        __typename = typename,
        unlocked = onAchievementUnlocked,
        locked = onAchievementLocked
      )
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AchievementStatus) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.NetworkError())
      // Variant adapters write bare fields with no name of their own, so a present variant's
      // fields join the object that already holds __typename.
      value.AuthFailureError()?.let { OnAchievementUnlockedAdapter.toJson(writer, adapters, it) }
      value.ParseError()?.let { OnAchievementLockedAdapter.toJson(writer, adapters, it) }
    }
  }

  object OnAchievementUnlockedAdapter : Adapter<AchievementStatus.Unlocked> {
    private val fieldNames: List<String> = listOf("unlockedAt", "markedReadAt")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):  AchievementStatus.Unlocked {
      var unlockedAt: Any? = null
      var markedReadAt: Any? = null
      
      while(true) {
        when (reader.selectName(fieldNames)) {
          0 -> unlockedAt = AnyAdapter.fromJson(reader, adapters)
          // markedReadAt goes through the nullable adapter, so a JSON null or an absent field both
          // leave it null, while unlockedAt must be present.
          1 -> markedReadAt = NullableAnyAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      return  AchievementStatus.Unlocked(
        unlockedAt = unlockedAt!!,
        markedReadAt = markedReadAt
      )
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AchievementStatus.Unlocked) {
      writer.name("unlockedAt")
      AnyAdapter.toJson(writer, adapters, value.NetworkError())
      writer.name("markedReadAt")
      NullableAnyAdapter.toJson(writer, adapters, value.NoConnectionError())
    }
  }

  object OnAchievementLockedAdapter : Adapter<AchievementStatus.Locked> {
    private val fieldNames: List<String> = listOf("isHidden")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters):  AchievementStatus.Locked {
      var isHidden: Boolean? = null
      
      while(true) {
        when (reader.selectName(fieldNames)) {
          0 -> isHidden = BooleanAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      // isHidden has no default: an absent field makes the !! throw a NullPointerException.
      return  AchievementStatus.Locked(
        isHidden = isHidden!!
      )
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AchievementStatus.Locked) {
      writer.name("isHidden")
      BooleanAdapter.toJson(writer, adapters, value.NoConnectionError())
    }
  }
}
