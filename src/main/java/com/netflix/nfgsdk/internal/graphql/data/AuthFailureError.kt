/*
 * Defines the Achievements GraphQL query, which takes no variables and asks for ngpAchievements
 * with each achievement's definition and its locked or unlocked status. Apollo calls id(),
 * document() and name() to send the operation. It calls adapter() to turn the JSON response into
 * the nested result classes, and rootField() to get the field selections for the cache. The result
 * class holds a list whose items each pair a __typename with the achievement fragment data.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.d.AddedMultipleContexs

class AuthFailureError : Query<AuthFailureError.ParseError> {
  /**
   * Returns the operation id constant, which Apollo can send in place of the full document text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<ParseError> =
    com.netflix.nfgsdk.internal.graphql.data.c.NetworkError.NetworkError_2.obj()

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data",
        AddedMultipleContexs.NoConnectionError.AuthFailureError()
      ).selections(com.netflix.nfgsdk.internal.graphql.data.a.ParseError.ParseError)
    return builder.build()
  }

  /**
   * Left empty because the Achievements document declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
  }

  /**
   * Result of the Achievements query.
   */
  data class ParseError(
    private val ngpAchievements: List<NetworkError>,
  ) : Query.Data {
    fun NetworkError(): List<NetworkError> = ngpAchievements

    override fun toString(): String = "Data(ngpAchievements=$ngpAchievements)"
  }

  /**
   * Item of the ngpAchievements list; the achievement fragment fields are read through
   * ParseError() rather than through the private property.
   */
  data class NetworkError(
    val __typename: String,
    private val achievement: com.netflix.nfgsdk.internal.graphql.data.fragment.ParseError,
  ) {
    fun ParseError(): com.netflix.nfgsdk.internal.graphql.data.fragment.ParseError = achievement

    override fun toString(): String =
      "NgpAchievement(__typename=${__typename}, achievement=$achievement)"
  }

  companion object {
    const val OPERATION_ID: String =
        "8c880fa75cec51eed63fdebcb5529a7951ba3f68006bd4618ad5314c955d17f5"

    val OPERATION_DOCUMENT: String =
        "query Achievements { ngpAchievements { __typename ...achievement } }  fragment achievementDefinition on NGPAchievement_Definition { title lockedDescription lockedIconUrl unlockedDescription unlockedIconUrl createdAt }  fragment achievementStatus on NGPAchievement_Status { __typename ... on NGPAchievement_Unlocked { unlockedAt markedReadAt } ... on NGPAchievement_Locked { isHidden } }  fragment achievement on NGPAchievement { name definition { __typename ...achievementDefinition } status { __typename ...achievementStatus } }"

    val OPERATION_NAME: String = "Achievements"
  }
}
