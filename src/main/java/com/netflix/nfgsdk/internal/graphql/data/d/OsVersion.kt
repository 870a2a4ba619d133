/*
 * Carries one stat submission input: a stat definition name, a non-null value of any type and an
 * idempotent key. Three accessors read them back, and equality, hashing and printing all use all
 * three fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.d

class OsVersion(
  private val statDefinitionName: String,
  private val statValue: Any,
  private val idempotentKey: String
) {
  fun ParseError(): String = statDefinitionName
  fun NetworkError(): Any = statValue
  fun AuthFailureError(): String = idempotentKey

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OsVersion) return false
    if (statDefinitionName != other.statDefinitionName) return false
    if (statValue != other.statValue) return false
    if (idempotentKey != other.idempotentKey) return false

    return true
  }

  override fun hashCode(): Int {
    var result = statDefinitionName.hashCode()
    // With field hashes 1, 2 and 3, the result is 31*1+2=33, then 31*33+3=1026.
    result = 31 * result + statValue.hashCode()
    result = 31 * result + idempotentKey.hashCode()
    return result
  }

  override fun toString(): String =
      "NGPStat_SubmitStatValueInput(statDefinitionName=$statDefinitionName, statValue=$statValue, idempotentKey=$idempotentKey)"
}
