/*
 * The account returned at sign-in: the owner id and the raw profile fragments. These fragments are
 * turned into UserProfile objects by ParseError.toUserProfiles on each NetworkError() call.
 */
package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.service.webclient.model.leafs.game.ParseError
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.JSONException

/**
 * The signed-in account: its owner and its profiles.
 */
class NetworkError(
    val ownerGuid: String,
    private val profiles: List<JSONException.ParseError>,
) {
    /** The account's profiles. */
    fun NetworkError(): List<UserProfile> = ParseError.toUserProfiles(profiles)

    /**
     * Logs only the number of profiles, not their contents.
     */
    override fun toString(): String = "AccountData(ownerGuid=$ownerGuid, profiles=${profiles.size})"
}
