/*
 * Describes the markAchievementsAsRead GraphQL mutation for an Apollo client. An instance carries
 * a list of endSession inputs. The client uses id, document, name and serializeVariables to send
 * it, and adapter to read the reply. The reply becomes Data, which holds a list of JSONException
 * items. Each item records the concrete __typename plus nullable objects for the three inline
 * fragments in DOCUMENT, so a caller checks which branch is set. Every class here is a value
 * holder with field-by-field equals and hashCode.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.d.endSession

/**
 * Holds the variables for one call. The input list is sent as $input, which DOCUMENT declares as a
 * non-null list of non-null NGPAchievement_MarkAsReadInput values.
 */
class canSendEvent(
  val input: List<endSession>,
) : Mutation<canSendEvent.Data> {
  /**
   * Returns the fixed ID from the companion object, which the Apollo client can send in place of
   * the full document text.
   */
  override fun id(): String = ID

  override fun document(): String = DOCUMENT

  override fun name(): String = "markAchievementsAsRead"

  /**
   * Apollo's obj() wraps the referenced adapter so the response is read as a JSON object and
   * yields Data.
   */
  override fun adapter(): Adapter<Data> = com.netflix.nfgsdk.internal.graphql.data.c.startSession.ParseError.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    com.netflix.nfgsdk.internal.graphql.data.d.removeIfExclusiveContext.NetworkError.JSONException(),
  )
    .selections(com.netflix.nfgsdk.internal.graphql.data.a.ExtLogger.JSONException())
    .build()

  /**
   * Writes the input list as the operation variables, passing this instance so the helper can read
   * input.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    com.netflix.nfgsdk.internal.graphql.data.c.handleExclusiveSession
      .ParseError(writer, customScalarAdapters, this)
  }

  /**
   * Two mutations are equal only when their input lists hold equal elements in the same order.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is canSendEvent) return false
    if (input != other.input) return false
    return true
  }

  override fun hashCode(): Int = input.hashCode()

  /**
   * The text uses the operation name rather than the class name, so logs show
   * MarkAchievementsAsReadMutation.
   */
  override fun toString(): String = "MarkAchievementsAsReadMutation(input=$input)"

  /**
   * Root payload with one entry per result of ngpAchievement_unlockedMarkAsRead, read through
   * AuthFailureError(). The list itself is never null, though it may be empty.
   */
  class Data(
    private val ngpAchievement_unlockedMarkAsRead: List<JSONException>,
  ) : Mutation.Data {
    fun AuthFailureError(): List<JSONException> = ngpAchievement_unlockedMarkAsRead

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (ngpAchievement_unlockedMarkAsRead != other.ngpAchievement_unlockedMarkAsRead) return false
      return true
    }

    override fun hashCode(): Int = ngpAchievement_unlockedMarkAsRead.hashCode()

    override fun toString(): String = "Data(ngpAchievement_unlockedMarkAsRead=$ngpAchievement_unlockedMarkAsRead)"
  }

  /**
   * One element of the result list. __typename names the concrete GraphQL type, and each nullable
   * field mirrors one inline fragment in DOCUMENT: success, unknown achievement or locked
   * achievement.
   */
  class JSONException(
    private val __typename: String,
    private val onNGPAchievement_MarkAsReadSuccess: OnNGPAchievement_MarkAsReadSuccess?,
    private val onNGPAchievement_UnknownAchievementError: OnNGPAchievement_UnknownAchievementError?,
    private val onNGPAchievement_AchievementLockedError: OnNGPAchievement_AchievementLockedError?,
  ) {
    fun ParseError(): String = __typename
    fun AuthFailureError(): OnNGPAchievement_MarkAsReadSuccess? = onNGPAchievement_MarkAsReadSuccess
    fun NoConnectionError(): OnNGPAchievement_UnknownAchievementError? = onNGPAchievement_UnknownAchievementError
    fun JSONException(): OnNGPAchievement_AchievementLockedError? = onNGPAchievement_AchievementLockedError

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is JSONException) return false
      if (__typename != other.__typename) return false
      if (onNGPAchievement_MarkAsReadSuccess != other.onNGPAchievement_MarkAsReadSuccess) return false
      if (onNGPAchievement_UnknownAchievementError != other.onNGPAchievement_UnknownAchievementError) return false
      if (onNGPAchievement_AchievementLockedError != other.onNGPAchievement_AchievementLockedError) return false
      return true
    }

    /**
     * Combines the fields with the multiplier 31 and counts a null branch as 0. For example, with
     * all three branches null the result is 29791 times the __typename hash, wrapping on Int
     * overflow.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onNGPAchievement_MarkAsReadSuccess?.hashCode() ?: 0)
      result = 31 * result + (onNGPAchievement_UnknownAchievementError?.hashCode() ?: 0)
      result = 31 * result + (onNGPAchievement_AchievementLockedError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "NgpAchievement_unlockedMarkAsRead(__typename=$__typename, " +
        "onNGPAchievement_MarkAsReadSuccess=$onNGPAchievement_MarkAsReadSuccess, " +
        "onNGPAchievement_UnknownAchievementError=$onNGPAchievement_UnknownAchievementError, " +
        "onNGPAchievement_AchievementLockedError=$onNGPAchievement_AchievementLockedError)"
  }

  /**
   * Data for the success fragment. readAt is typed Any, so equality and hashing rely on the equals
   * of whatever object the adapter produced. idempotentKey is a public property, while the other
   * two fields are read through ParseError() and JSONException().
   */
  class OnNGPAchievement_MarkAsReadSuccess(
    private val achievementName: String,
    val idempotentKey: String,
    private val readAt: Any,
  ) {
    fun ParseError(): String = achievementName
    fun JSONException(): Any = readAt

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPAchievement_MarkAsReadSuccess) return false
      if (achievementName != other.achievementName) return false
      if (idempotentKey != other.idempotentKey) return false
      if (readAt != other.readAt) return false
      return true
    }

    override fun hashCode(): Int {
      var result = achievementName.hashCode()
      result = 31 * result + idempotentKey.hashCode()
      result = 31 * result + readAt.hashCode()
      return result
    }

    override fun toString(): String =
      "OnNGPAchievement_MarkAsReadSuccess(achievementName=$achievementName, " +
        "idempotentKey=$idempotentKey, readAt=$readAt)"
  }

  /**
   * Data for the unknown-achievement fragment. A null message compares equal only to another null
   * and adds 0 to the hash.
   */
  class OnNGPAchievement_UnknownAchievementError(
    private val achievementName: String,
    private val message: String?,
  ) {
    fun NetworkError(): String = achievementName
    fun ParseError(): String? = message

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPAchievement_UnknownAchievementError) return false
      if (achievementName != other.achievementName) return false
      if (message != other.message) return false
      return true
    }

    override fun hashCode(): Int {
      var result = achievementName.hashCode()
      result = 31 * result + (message?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "OnNGPAchievement_UnknownAchievementError(achievementName=$achievementName, " +
        "message=$message)"
  }

  /**
   * Data for the locked-achievement fragment. achievementName is a public property, and the
   * nullable message is read through NoConnectionError().
   */
  class OnNGPAchievement_AchievementLockedError(
    val achievementName: String,
    private val message: String?,
  ) {
    fun NoConnectionError(): String? = message

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPAchievement_AchievementLockedError) return false
      if (achievementName != other.achievementName) return false
      if (message != other.message) return false
      return true
    }

    override fun hashCode(): Int {
      var result = achievementName.hashCode()
      result = 31 * result + (message?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "OnNGPAchievement_AchievementLockedError(achievementName=$achievementName, " +
        "message=$message)"
  }

  companion object {
    /**
     * Fixed operation identifier that id() returns unchanged.
     */
    const val ID: String = "e589f6fe91c160ec81ad5ea0a5c772feb217523ac711d0d9a4811e6ff401593e"

    /**
     * The ${'$'} template writes a literal dollar sign, so the GraphQL variable reads $input.
     * __typename is requested on every result so the three fragments can be told apart.
     */
    val DOCUMENT: String =
      "mutation markAchievementsAsRead(${'$'}input: [NGPAchievement_MarkAsReadInput!]!) { ngpAchievement_unlockedMarkAsRead(input: ${'$'}input) { __typename ... on NGPAchievement_MarkAsReadSuccess { achievementName idempotentKey readAt } ... on NGPAchievement_UnknownAchievementError { achievementName message } ... on NGPAchievement_AchievementLockedError { achievementName message } } }"
  }
}
