/*
 * Holds one aggregated stat result. __typename names the concrete result, and three nullable
 * holders carry the success case and the two error cases named in toString. Unlike the achievement
 * classes, every field is a public val with no accessor functions. Equality and hashCode go field
 * by field in declaration order, and each null holder hashes as 0, so equal results always share a
 * hash.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

class `Request$ResourceLocationType`(
  val __typename: String,
  val statValueSuccess: StatValueSuccess?,
  val unknownStatDefinitionError: UnknownStatDefinitionError?,
  val statValueNotFoundError: StatValueNotFoundError?,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is `Request$ResourceLocationType`) return false
    if (__typename != other.__typename) return false
    if (statValueSuccess != other.statValueSuccess) return false
    if (unknownStatDefinitionError != other.unknownStatDefinitionError) return false
    if (statValueNotFoundError != other.statValueNotFoundError) return false
    return true
  }

  /**
   * Int arithmetic wraps on overflow. For example, with __typename hashing to 2, statValueSuccess
   * hashing to 5 and both error holders null, the result is ((2*31+5)*31+0)*31+0 = 64387.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (statValueSuccess?.hashCode() ?: 0)
    result = 31 * result + (unknownStatDefinitionError?.hashCode() ?: 0)
    result = 31 * result + (statValueNotFoundError?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "AggregatedStatOutcome(__typename=$__typename, onNGPStat_StatValueSuccess=$statValueSuccess, onNGPStat_UnknownStatDefinitionError=$unknownStatDefinitionError, onNGPStat_StatValueNotFoundError=$statValueNotFoundError)"

  /**
   * Both fields are required. aggregatedStatValue is typed Any, so its equality depends on the
   * runtime object stored there.
   */
  class StatValueSuccess(
    val statDefinitionName: String,
    val aggregatedStatValue: Any,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StatValueSuccess) return false
      if (statDefinitionName != other.statDefinitionName) return false
      if (aggregatedStatValue != other.aggregatedStatValue) return false
      return true
    }

    override fun hashCode(): Int {
      var result = statDefinitionName.hashCode()
      result = 31 * result + aggregatedStatValue.hashCode()
      return result
    }

    override fun toString(): String =
      "OnNGPStat_StatValueSuccess(statDefinitionName=$statDefinitionName, aggregatedStatValue=$aggregatedStatValue)"
  }

  /**
   * This class carries only a __typename, so two instances are equal exactly when their type names
   * match.
   */
  class UnknownStatDefinitionError(
    val __typename: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UnknownStatDefinitionError) return false
      if (__typename != other.__typename) return false
      return true
    }

    override fun hashCode(): Int {
      val result = __typename.hashCode()
      return result
    }

    override fun toString(): String =
      "OnNGPStat_UnknownStatDefinitionError(__typename=$__typename)"
  }

  /**
   * This class has the same shape as UnknownStatDefinitionError but is a distinct class. The type
   * check in equals keeps the two from ever comparing equal, even with the same __typename.
   */
  class StatValueNotFoundError(
    val __typename: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StatValueNotFoundError) return false
      if (__typename != other.__typename) return false
      return true
    }

    override fun hashCode(): Int {
      val result = __typename.hashCode()
      return result
    }

    override fun toString(): String =
      "OnNGPStat_StatValueNotFoundError(__typename=$__typename)"
  }
}
