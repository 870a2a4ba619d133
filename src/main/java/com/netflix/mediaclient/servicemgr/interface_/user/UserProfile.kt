/*
 * The fields the SDK reads from a profile. gamerAccessToken is the only var, so any holder may
 * replace the token.
 */
package com.netflix.mediaclient.servicemgr.interface_.user

/**
 * A profile of the signed-in account.
 */
interface UserProfile {
    val profileGuid: String?
    val profileName: String?
    val gamerProfileId: String?
    val loggingId: String?
    var gamerAccessToken: String?
    val ucid: String
    val isKidsProfile: Boolean
    val primaryLanguage: String?
    val avatarUrl: String?
    val fullHandle: String?
    val isProfilePinLocked: Boolean
    val handleConfiguration: HandleConfiguration?
}
