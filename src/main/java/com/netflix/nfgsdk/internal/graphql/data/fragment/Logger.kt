/*
 * Holds one profile read from a GraphQL fragment, with nested value classes for its avatar, its
 * public handle and the handle rules the server sends. Each class overrides toString, hashCode and
 * equals by hand. All three walk the same fields in the same order, so two instances that compare
 * equal always hash alike. A null field adds 0 to a hash and prints as null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * guid and userId are the only non-null top-level fields; every other field may be null and still
 * takes part in equals and hashCode.
 */
data class Logger(
  val guid: String,
  val userId: String,
  private val name: String?,
  val isAccountOwner: Boolean?,
  val isKids: Boolean?,
  val isPinLocked: Boolean?,
  val primaryLanguage: String?,
  val avatar: Avatar?,
  val publicIdentity: PublicIdentity?,
  val publicIdentityConfiguration: PublicIdentityConfiguration?,
) : Fragment.Data {
  /**
   * Returns the private name field unchanged, null included.
   */
  fun ParseError(): String? = name

  /**
   * This override replaces the generated text, so the output begins with the label ProfileFields
   * and prints the private name in full.
   */
  override fun toString(): String = "ProfileFields(guid=$guid, userId=$userId, name=$name, isAccountOwner=$isAccountOwner, isKids=$isKids, isPinLocked=$isPinLocked, primaryLanguage=$primaryLanguage, avatar=$avatar, publicIdentity=$publicIdentity, publicIdentityConfiguration=$publicIdentityConfiguration)"

  /**
   * Folds the fields left to right as 31 * running + fieldHash, using 0 for a null field, and Int
   * overflow simply wraps. Example: if guid and userId both hash to 1 and the other eight fields
   * are null, the result is 31 * 1 + 1 = 32, then multiplied by 31 eight more times with 0 added
   * at each step.
   */
  override fun hashCode(): Int {
    var __result = guid.hashCode()
    __result = 31 * __result + userId.hashCode()
    __result = 31 * __result + (name?.hashCode() ?: 0)
    __result = 31 * __result + (isAccountOwner?.hashCode() ?: 0)
    __result = 31 * __result + (isKids?.hashCode() ?: 0)
    __result = 31 * __result + (isPinLocked?.hashCode() ?: 0)
    __result = 31 * __result + (primaryLanguage?.hashCode() ?: 0)
    __result = 31 * __result + (avatar?.hashCode() ?: 0)
    __result = 31 * __result + (publicIdentity?.hashCode() ?: 0)
    __result = 31 * __result + (publicIdentityConfiguration?.hashCode() ?: 0)
    return __result
  }

  /**
   * Checks the same fields as hashCode, in the same order, and stops at the first difference;
   * nested objects compare through their own equals. Because these are hand-written overrides, a
   * new constructor field must be added here, in hashCode and in toString together.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Logger) return false
    if (guid != other.guid) return false
    if (userId != other.userId) return false
    if (name != other.name) return false
    if (isAccountOwner != other.isAccountOwner) return false
    if (isKids != other.isKids) return false
    if (isPinLocked != other.isPinLocked) return false
    if (primaryLanguage != other.primaryLanguage) return false
    if (avatar != other.avatar) return false
    if (publicIdentity != other.publicIdentity) return false
    if (publicIdentityConfiguration != other.publicIdentityConfiguration) return false
    return true
  }

  /**
   * Single-field wrappers like this one hash to that field's hash, or 0 when it is null, so
   * Avatar(null) hashes to 0.
   */
  data class Avatar(
    val url: String?,
  ) {
    override fun toString(): String = "Avatar(url=$url)"

    override fun hashCode(): Int = url?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Avatar) return false
      if (url != other.url) return false
      return true
    }
  }

  data class Handle(
    val fullHandle: String?,
  ) {
    override fun toString(): String = "Handle(fullHandle=$fullHandle)"

    override fun hashCode(): Int = fullHandle?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Handle) return false
      if (fullHandle != other.fullHandle) return false
      return true
    }
  }

  /**
   * The handle text is reached as publicIdentity?.handle?.fullHandle, and any step may be null.
   */
  data class PublicIdentity(
    val handle: Handle?,
  ) {
    override fun toString(): String = "PublicIdentity(handle=$handle)"

    override fun hashCode(): Int = handle?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PublicIdentity) return false
      if (handle != other.handle) return false
      return true
    }
  }

  /**
   * __typename is required, while the two on-fields are separate nullable objects; equality needs
   * all three to match.
   */
  data class PublicIdentityConfiguration(
    val __typename: String,
    val onUPIConfiguration: OnUPIConfiguration?,
    val onFeatureUnavailable: OnFeatureUnavailable?,
  ) {
    override fun toString(): String = "PublicIdentityConfiguration(__typename=$__typename, onUPIConfiguration=$onUPIConfiguration, onFeatureUnavailable=$onFeatureUnavailable)"

    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + (onUPIConfiguration?.hashCode() ?: 0)
      __result = 31 * __result + (onFeatureUnavailable?.hashCode() ?: 0)
      return __result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PublicIdentityConfiguration) return false
      if (__typename != other.__typename) return false
      if (onUPIConfiguration != other.onUPIConfiguration) return false
      if (onFeatureUnavailable != other.onFeatureUnavailable) return false
      return true
    }
  }

  data class OnUPIConfiguration(
    val handleConfiguration: HandleConfiguration?,
  ) {
    override fun toString(): String = "OnUPIConfiguration(handleConfiguration=$handleConfiguration)"

    override fun hashCode(): Int = handleConfiguration?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnUPIConfiguration) return false
      if (handleConfiguration != other.handleConfiguration) return false
      return true
    }
  }

  /**
   * Same shape as PublicIdentityConfiguration: a required __typename and two nullable branch
   * objects, combined in hashCode in declaration order.
   */
  data class HandleConfiguration(
    val __typename: String,
    val onUPIHandleConfiguration: OnUPIHandleConfiguration?,
    val onFeatureConfigurationUnavailable: OnFeatureConfigurationUnavailable?,
  ) {
    override fun toString(): String = "HandleConfiguration(__typename=$__typename, onUPIHandleConfiguration=$onUPIHandleConfiguration, onFeatureConfigurationUnavailable=$onFeatureConfigurationUnavailable)"

    override fun hashCode(): Int {
      var __result = __typename.hashCode()
      __result = 31 * __result + (onUPIHandleConfiguration?.hashCode() ?: 0)
      __result = 31 * __result + (onFeatureConfigurationUnavailable?.hashCode() ?: 0)
      return __result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is HandleConfiguration) return false
      if (__typename != other.__typename) return false
      if (onUPIHandleConfiguration != other.onUPIHandleConfiguration) return false
      if (onFeatureConfigurationUnavailable != other.onFeatureConfigurationUnavailable) return false
      return true
    }
  }

  /**
   * The min length, max length and pattern may each be null, while isHandleRequired always has a
   * value.
   */
  data class OnUPIHandleConfiguration(
    val handleMinLength: Int?,
    val handleMaxLength: Int?,
    val handlePattern: String?,
    val isHandleRequired: Boolean,
  ) {
    override fun toString(): String = "OnUPIHandleConfiguration(handleMinLength=$handleMinLength, handleMaxLength=$handleMaxLength, handlePattern=$handlePattern, isHandleRequired=$isHandleRequired)"

    override fun hashCode(): Int {
      var __result = (handleMinLength?.hashCode() ?: 0)
      __result = 31 * __result + (handleMaxLength?.hashCode() ?: 0)
      __result = 31 * __result + (handlePattern?.hashCode() ?: 0)
      // A Boolean adds 1 or 0 here rather than its standard hash. With the three nullable fields
      // null and isHandleRequired true, the trace is 0, 0, 0, then 31 * 0 + 1 = 1; with it false,
      // the hash is 0.
      __result = 31 * __result + (if (isHandleRequired) 1 else 0)
      return __result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnUPIHandleConfiguration) return false
      if (handleMinLength != other.handleMinLength) return false
      if (handleMaxLength != other.handleMaxLength) return false
      if (handlePattern != other.handlePattern) return false
      if (isHandleRequired != other.isHandleRequired) return false
      return true
    }
  }

  /**
   * Carries only an optional reason. It is a different type from OnFeatureUnavailable, so an
   * instance of one never equals an instance of the other, even with the same reason.
   */
  data class OnFeatureConfigurationUnavailable(
    val reason: String?,
  ) {
    override fun toString(): String = "OnFeatureConfigurationUnavailable(reason=$reason)"

    override fun hashCode(): Int = reason?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnFeatureConfigurationUnavailable) return false
      if (reason != other.reason) return false
      return true
    }
  }

  /**
   * Equal reasons give equal hashes across this type and OnFeatureConfigurationUnavailable, but
   * equals still returns false because of the type check.
   */
  data class OnFeatureUnavailable(
    val reason: String?,
  ) {
    override fun toString(): String = "OnFeatureUnavailable(reason=$reason)"

    override fun hashCode(): Int = reason?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnFeatureUnavailable) return false
      if (reason != other.reason) return false
      return true
    }
  }
}
