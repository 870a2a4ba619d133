/*
 * A profile as the server describes it, plus the game ids and token the SDK obtains for it; those
 * three fields are var so they can be filled in later. The secondary constructor builds one from a
 * GraphQL fragment with those three left null. toJson and fromJson turn it into JSON and back for
 * storage.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.Logger
import org.json.JSONObject

/**
 * A profile of the account, as the server describes it, with the game tokens the SDK got for it.
 */
data class AuthFailureError(
    override val profileGuid: String?,
    override val profileName: String?,
    override var gamerProfileId: String?,
    override var loggingId: String?,
    override var gamerAccessToken: String?,
    override val ucid: String,
    override val isKidsProfile: Boolean,
    override val primaryLanguage: String?,
    override val avatarUrl: String?,
    override val fullHandle: String?,
    override val isProfilePinLocked: Boolean,
    override val handleConfiguration: HandleConfiguration?,
) : UserProfile {

    /**
     * Null Boolean flags from the fragment count as false. The game ids and token start null and
     * are set only after a profile switch.
     */
    constructor(fields: Logger) : this(
        profileGuid = fields.guid,
        profileName = fields.ParseError(),
        gamerProfileId = null,
        loggingId = null,
        gamerAccessToken = null,
        ucid = fields.userId,
        isKidsProfile = fields.isKids == true,
        primaryLanguage = fields.primaryLanguage,
        avatarUrl = fields.avatar?.url,
        fullHandle = fields.publicIdentity?.handle?.fullHandle,
        isProfilePinLocked = fields.isPinLocked == true,
        handleConfiguration = fields.publicIdentityConfiguration?.onUPIConfiguration?.handleConfiguration
            ?.onUPIHandleConfiguration?.let {
                // A missing min or max length becomes 0 and a missing pattern an empty string.
                // handleConfiguration stays null unless every nested object on the path is
                // present.
                HandleConfiguration(it.handleMinLength ?: 0, it.handleMaxLength ?: 0, it.handlePattern.orEmpty(), it.isHandleRequired)
            },
    )

    /**
     * org.json's put drops the key when the value is null, so null fields are absent from the
     * output. fromJson reads an absent key back as null through optString's null default, which
     * keeps the round trip exact.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("profileGuid", profileGuid).put("profileName", profileName).put("gamerProfileId", gamerProfileId)
        .put("loggingId", loggingId).put("gamerAccessToken", gamerAccessToken).put("ucid", ucid)
        .put("isKidsProfile", isKidsProfile).put("primaryLanguage", primaryLanguage).put("avatarUrl", avatarUrl)
        .put("fullHandle", fullHandle).put("isProfilePinLocked", isProfilePinLocked)
        .put("handleConfiguration", handleConfiguration?.let {
            // The nested keys are shorter than the property names (minLength, not
            // handleMinLength), and fromJson reads these same keys.
            JSONObject().put("minLength", it.minLength).put("maxLength", it.maxLength).put("pattern", it.pattern)
                .put("isHandleRequired", it.isHandleRequired)
        })

    companion object {
        // @JvmStatic lets Java call fromJson on the class itself, without going through Companion.
        @JvmStatic
        fun fromJson(json: JSONObject): AuthFailureError = AuthFailureError(
            json.optString("profileGuid", null), json.optString("profileName", null),
            json.optString("gamerProfileId", null), json.optString("loggingId", null),
            json.optString("gamerAccessToken", null), json.getString("ucid"), json.optBoolean("isKidsProfile"),
            json.optString("primaryLanguage", null), json.optString("avatarUrl", null),
            json.optString("fullHandle", null), json.optBoolean("isProfilePinLocked"),
            json.optJSONObject("handleConfiguration")?.let {
                // Nested keys are read with get*, and ucid with getString, so a stored object
                // missing any of them throws JSONException. The other top-level keys fall back to
                // null or false.
                HandleConfiguration(it.getInt("minLength"), it.getInt("maxLength"), it.getString("pattern"), it.getBoolean("isHandleRequired"))
            },
        )
    }
}
