/*
 * Holds one parsed achievement fragment as an immutable value: a required name string, an optional
 * Definition and a required Status. Each nested holder pairs a __typename with a further fragment
 * value. Equality, hashing and printing go field by field, so two results parsed from identical
 * JSON compare equal. ServerError.NetworkError builds these objects from JSON and writes them
 * back, reading the values through the accessor functions.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

class ParseError(
  private val name: String,
  private val definition: Definition?,
  private val status: Status,
) : Fragment.Data {
  /**
   * The private fields are read only through these functions. The adapter writes name from
   * AuthFailureError, definition from NetworkError and status from NoConnectionError.
   */
  fun AuthFailureError(): String = name
  fun NetworkError(): Definition? = definition
  fun NoConnectionError(): Status = status

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ParseError) return false
    if (name != other.name) return false
    if (definition != other.definition) return false
    if (status != other.status) return false
    return true
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    // A null definition adds 0. Two null definitions are equal in equals, and this keeps their
    // hashes equal too.
    result = 31 * result + (definition?.hashCode() ?: 0)
    result = 31 * result + status.hashCode()
    return result
  }

  /**
   * The printed label is Achievement, not the class name.
   */
  override fun toString(): String =
    "Achievement(name=$name, definition=$definition, status=$status)"

  /**
   * The adapter reads achievementDefinition by rewinding the same JSON object that supplied
   * __typename, so both fields describe one object.
   */
  class Definition(
    val __typename: String,
    private val achievementDefinition: NetworkError,
  ) {
    fun NetworkError(): NetworkError = achievementDefinition

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Definition) return false
      if (__typename != other.__typename) return false
      return achievementDefinition == other.achievementDefinition
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + achievementDefinition.hashCode()
      return result
    }

    override fun toString(): String =
      "Definition(__typename=$__typename, achievementDefinition=$achievementDefinition)"
  }

  /**
   * The adapter fills achievementStatus from the same rewound JSON object that supplied
   * __typename.
   */
  class Status(
    val __typename: String,
    private val achievementStatus: AchievementStatus,
  ) {
    fun AuthFailureError(): AchievementStatus = achievementStatus

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Status) return false
      if (__typename != other.__typename) return false
      return achievementStatus == other.achievementStatus
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + achievementStatus.hashCode()
      return result
    }

    override fun toString(): String =
      "Status(__typename=$__typename, achievementStatus=$achievementStatus)"
  }
}
