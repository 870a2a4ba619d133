/*
 * Builds the compiled selection tree for ngpAchievement_unlockedMarkAsRead, which takes an input
 * variable and returns a list of results. Each result is split by __typename into a success branch
 * or one of two error branches. Two field names in the error branches are produced at class load
 * by decrypt, which mixes in xorKey. For that reason the first init block, which sets xorKey, has
 * to stay above those property initializers. JSONException returns the outermost list.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import android.text.TextUtils
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.b.a.TimeoutError

public object ExtLogger {
  /**
   * Holds 0 until initXorKey runs; decrypt multiplies it into every character after the first
   * four.
   */
  private var xorKey : Long = 0
  private var seed : Int = 1
  private var counter : Int = 0

  /**
   * Must precede the selection lists: Kotlin runs init blocks and property initializers in source
   * order, and two of the lists call decrypt while they are being built.
   */
  init {
    initXorKey()
  }

  /**
   * Success branch; all three fields are non-null, so a success result always carries
   * achievementName, idempotentKey and readAt.
   */
  private val markAsReadSuccessSelections: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "achievementName",
                  type = com.netflix.nfgsdk.internal.graphql.data.d.Logger.ParseError.NoConnectionError().notNull()
          ).build(),
          CompiledField.Builder(
                  name = "idempotentKey",
                  type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
          ).build(),
          CompiledField.Builder(
                  name = "readAt",
                  type = com.netflix.nfgsdk.internal.graphql.data.d.send.NetworkError.ParseError().notNull()
          ).build()
  )

  /**
   * Reads a non-null achievementName and one nullable field named through decrypt. For any Linux
   * thread priority from -20 to 19, (priority + 20) shr 6 is 0, so the offset passed is 1.
   */
  private val unknownAchievementSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "achievementName",
          type = com.netflix.nfgsdk.internal.graphql.data.d.Logger.ParseError.NoConnectionError().notNull()
      ).build(),
      CompiledField.Builder(
          name = decrypt("", 1 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).intern(),
          type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException()
      ).build()
  )

  /**
   * Same shape as unknownAchievementSelections: a non-null achievementName plus one nullable field
   * whose name comes from decrypt.
   */
  private val achievementLockedSelections: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "achievementName",
                  type = com.netflix.nfgsdk.internal.graphql.data.d.Logger.ParseError.NoConnectionError().notNull()
          ).build(),
          CompiledField.Builder(
                  name = decrypt("", 1 - TextUtils.indexOf("", "")).intern(),
                  type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException()
          ).build()
  )

  /**
   * Each fragment lists only its own type, so at most one branch is read for a given element,
   * chosen by __typename. An unlisted typename leaves only __typename read.
   */
  private val achievementSelections: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  name = "__typename",
                  type = com.netflix.nfgsdk.internal.graphql.data.d.canSendEvent.NetworkError.JSONException().notNull()
          ).build(),
          CompiledFragment.Builder(
                  typeCondition = "NGPAchievement_MarkAsReadSuccess",
                  possibleTypes = listOf("NGPAchievement_MarkAsReadSuccess")
          ).selections(markAsReadSuccessSelections).build(),
          CompiledFragment.Builder(
                  typeCondition = "NGPAchievement_UnknownAchievementError",
                  possibleTypes = listOf("NGPAchievement_UnknownAchievementError")
          ).selections(unknownAchievementSelections).build(),
          CompiledFragment.Builder(
                  typeCondition = "NGPAchievement_AchievementLockedError",
                  possibleTypes = listOf("NGPAchievement_AchievementLockedError")
          ).selections(achievementLockedSelections).build()
  )

  /**
   * The type marks both the list and each element non-null; the input argument is bound by
   * variable name.
   */
  private val unlockedMarkAsReadSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "ngpAchievement_unlockedMarkAsRead",
          type = ((com.netflix.nfgsdk.internal.graphql.data.d.cancelSession.ParseError.JSONException().notNull()).list()).notNull()
      ).arguments(listOf(
          CompiledArgument(
                  name = "input",
              value = CompiledVariable("input")
          )
      )).selections(achievementSelections).build()
  )

  init {
    val next = seed + 53
    counter = next % 128
    if (next % 2 != 0) {
      (null as Array<Any>?)!!.size
    }
  }

  @JvmStatic
  public fun JSONException(): List<CompiledSelection> {
    val first = seed + 57
    counter = first % 128
    val result = unlockedMarkAsReadSelections
    val second = seed + 111
    counter = second % 128
    if (second % 2 != 0) {
      val quotient = 54 / 0
      return result
    }
  return result
  }

  // Decodes an obfuscated string using the shared cipher state held in TimeoutError.
  private fun decrypt(input: String?, offset: Int): String {
    val inputChars = input?.toCharArray()
    // The lock covers the whole loop because the loop indexes NoConnectionError and JSONException
    // are fields on TimeoutError, shared by every caller. Without it, two threads decoding at once
    // would overwrite each other's position.
    val result = synchronized(TimeoutError.ParseError) {
      val chars = TimeoutError.ParseError(xorKey, inputChars, offset)
      TimeoutError.NoConnectionError = 4
      // The loop starts at index 4. Each later character is XORed with the character at index mod
      // 4 and with xorKey times its distance from index 4, so the first four characters act as a
      // repeating key and are left unchanged. For example, index 6 uses chars[2] and 2 * xorKey,
      // truncated to a Char.
      while (TimeoutError.NoConnectionError < chars.size) {
        TimeoutError.JSONException = TimeoutError.NoConnectionError - 4
        chars[TimeoutError.NoConnectionError] = (chars[TimeoutError.NoConnectionError].code.toLong() xor
            chars[TimeoutError.NoConnectionError % 4].code.toLong() xor
            TimeoutError.JSONException * xorKey).toInt().toChar()
        TimeoutError.NoConnectionError++
      }
      // Drops the four key characters. For arrays shorter than four, chars.size - 4 is negative,
      // which the String constructor rejects.
      String(chars, 4, chars.size - 4)
    }
    return result
  }

  /**
   * Called only from the first init block; before it runs, xorKey is 0 and decrypt would apply
   * only the mod-4 XOR.
   */
  private fun initXorKey() {
    xorKey = -1925322052296686197L
  }
}
