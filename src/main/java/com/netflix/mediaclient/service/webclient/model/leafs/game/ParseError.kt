package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.webclient.model.leafs.AuthFailureError
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.JSONException

/**
 * Helper class handling parsing account level information.
 */
object ParseError {
    private const val TAG = "AccountHelper"

    /**
     * Checks whether every profile of the account has a name set
     *
     * @param account account fragment to be checked
     * @return true if no profile is missing it, false otherwise
     */
    fun NetworkError(account: JSONException): Boolean {
        // An account with no profiles returns true, because all() holds vacuously on an empty
        // list.
        return account.AuthFailureError().all { profile -> profile.JSONException().ParseError() != null }
    }

    /**
     * Converts the account fragment into the account data object
     *
     * @param account account fragment to be converted
     * @return returns account data constructed from the provided account fragment
     */
    fun ParseError(account: JSONException): com.netflix.mediaclient.service.webclient.model.leafs.NetworkError {
        // Fully qualified because the target is leafs.NetworkError, a different class from the
        // game-package NetworkError of the same simple name.
        val accountData = com.netflix.mediaclient.service.webclient.model.leafs.NetworkError(account.JSONException(), account.AuthFailureError())
        // Logs the whole object through its toString.
        Log.NetworkError(TAG, "toAccountData:: $accountData")
        return accountData
    }

    /**
     * Converts list of profile fragments into the list of UserProfile objects
     *
     * @param profiles list of profile fragments to be converted
     * @return list of UserProfile objects
     */
    @JvmStatic
    fun toUserProfiles(profiles: List<JSONException.ParseError>): List<UserProfile> {
        // Keeps input order, one UserProfile per fragment; an empty list gives an empty result.
        val userProfiles = ArrayList<UserProfile>()
        profiles.forEach { profile ->
            userProfiles.add(AuthFailureError(profile.JSONException()))
        }
        return userProfiles
    }
}
