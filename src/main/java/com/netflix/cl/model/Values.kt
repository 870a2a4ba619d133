/*
 * Value records and enums that events carry as fields. Each record passes a null type, so it has
 * no "type" array and is written as a plain JSON object of its non-null fields; each enum is
 * written by its constant name.
 */
package com.netflix.cl.model

/**
 * An error as records carry it; [userFacing] tells whether the player was shown it.
 */
class ErrorDetails(
    description: String? = null,
    code: String? = null,
    userFacing: Boolean? = null,
    exception: String? = null,
    debugInfo: String? = null,
) : Data(
    null, "description" to description, "code" to code, "userFacing" to userFacing,
    "exception" to exception, "debugInfo" to debugInfo,
)

/**
 * EditProfile carries two of these, the new settings and the previous ones.
 */
class ProfileSettings(
    profileName: String?,
    avatarKey: String?,
    publicHandle: String?,
    maturityLevel: String?,
    appLanguage: String?,
    kidsProfile: Boolean?,
    autoplay: Boolean?,
    pinProtected: Boolean?,
) : Data(
    null, "profileName" to profileName, "avatarKey" to avatarKey, "publicHandle" to publicHandle,
    "maturityLevel" to maturityLevel, "appLanguage" to appLanguage, "kidsProfile" to kidsProfile,
    "autoplay" to autoplay, "pinProtected" to pinProtected,
)

enum class AppView { achievementsList, editPublicHandle, gameNetflixAccessButton, letsPlayButton }

enum class CommandValue { HideCommand, ShowCommand }

enum class InputKind { publicHandle }
