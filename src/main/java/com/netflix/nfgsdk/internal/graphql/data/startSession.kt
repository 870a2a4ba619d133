/*
 * Builds the unlock-achievements mutation from a list of unlock inputs and defines how Apollo
 * sends it and reads the reply. Apollo calls serializeVariables to write the input list as request
 * variables. It then decodes the reply through adapter() into Data, a list of JSONException
 * entries. Each entry carries __typename and three nullable branch objects, one for each inline
 * fragment in document(). Equality and hashing use only the input list.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.a.endSession
import com.netflix.nfgsdk.internal.graphql.data.c.error
import com.netflix.nfgsdk.internal.graphql.data.c.isDebug
import com.netflix.nfgsdk.internal.graphql.data.d.flushPriorityEvent
import com.netflix.nfgsdk.internal.graphql.data.d.removeIfExclusiveContext
import java.io.IOException

// GraphQL mutation that unlocks the given achievements.
class `startSession`(val input: List<`flushPriorityEvent`>) : Mutation<`startSession`.Data> {
  /**
   * Fixed operation id that Apollo can send instead of the document text; nothing here computes it
   * from document(), so the two must be kept in step by hand.
   */
  override fun id(): String = "b72eed96272a5aa4da6ef9fc1085e1321ce1b2380646731a6a2154d4902cd01f"

  /**
   * ${'$'} writes a literal dollar sign, so $input reaches the server as a GraphQL variable rather
   * than being read as a Kotlin string template.
   */
  override fun document(): String =
      "mutation unlockAchievements(" +
      "${'$'}input: [NGPAchievement_UnlockInput!]!" +
      ") { ngpAchievement_unlock(input: ${'$'}input) { __typename ... on NGPAchievement_UnlockSuccess { achievementName idempotentKey unlockedAt } ... on NGPAchievement_UnknownAchievementError { achievementName message } ... on NGPAchievement_ArchivedAchievementError { achievementName message } } }"

  override fun name(): String = "unlockAchievements"

  /**
   * obj() wraps the referenced object adapter so it reads and writes a JSON object that becomes
   * Data.
   */
  override fun adapter(): Adapter<Data> = `isDebug`.`JSONException`.obj()

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writing the variables is handed to an external helper, which gets this operation and so
    // reaches the input list through it.
    `error`.`ParseError`(writer, customScalarAdapters, this)
  }

  /**
   * Field metadata for the response: a root field named data, with its type and child selections
   * taken from the referenced objects.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type =
    `removeIfExclusiveContext`.`NetworkError`.`JSONException`()).selections(
    `endSession`.`ParseError`()).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `startSession`) return false

    // Only input takes part in equality, which keeps equals in step with hashCode below.
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int = input.hashCode()

  /**
   * Uses the operation name, not the Kotlin class name.
   */
  override fun toString(): String = "UnlockAchievementsMutation(input=$input)"

  companion object {}

  /**
   * One list entry for each result that ngpAchievement_unlock returns; NoConnectionError() is the
   * only way to read it.
   */
  data class Data(
    private val ngpAchievement_unlock: List<JSONException>
  ) : Mutation.Data {
    fun NoConnectionError(): List<JSONException> = ngpAchievement_unlock
  }

  /**
   * __typename names the concrete result type, and each nullable field holds the branch read from
   * the inline fragment of the same name.
   */
  data class JSONException(
    private val __typename: String,
    private val onNGPAchievement_UnlockSuccess: OnNGPAchievement_UnlockSuccess?,
    private val onNGPAchievement_UnknownAchievementError: OnNGPAchievement_UnknownAchievementError?,
    val onNGPAchievement_ArchivedAchievementError: OnNGPAchievement_ArchivedAchievementError?
  ) {
    fun NetworkError(): String = __typename
    fun NoConnectionError(): OnNGPAchievement_UnlockSuccess? = onNGPAchievement_UnlockSuccess
    fun JSONException(): OnNGPAchievement_UnknownAchievementError? = onNGPAchievement_UnknownAchievementError
  }

  data class OnNGPAchievement_UnlockSuccess(
    private val achievementName: String,
    val idempotentKey: String,
    private val unlockedAt: Any
  ) {
    fun JSONException(): String = achievementName
    /**
     * Typed Any, so callers must cast the unlock time themselves.
     */
    fun ParseError(): Any = unlockedAt
  }

  data class OnNGPAchievement_UnknownAchievementError(
    private val achievementName: String,
    private val message: String?
  ) {
    fun JSONException(): String = achievementName
    fun NoConnectionError(): String? = message
  }

  data class OnNGPAchievement_ArchivedAchievementError(
    val achievementName: String,
    val message: String?
  )
}
