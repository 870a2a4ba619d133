package com.netflix.mediaclient.ui.menu

import android.content.Context
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.i.a.ParseError

/**
 * What the menu screen asks of the SDK: the account's profiles, sign-out, the device and versions, and
 * a token that signs the account page in.
 */
interface MenuRepository {
    fun clear()

    suspend fun createAutoLoginToken(): ParseError.JSONException

    fun getEsn(onResponse: (String) -> Unit)

    fun getGameAppVersion(context: Context): String

    fun getNgpUserVersion(): String

    fun getProfilesList(onResponse: (Status, List<UserProfile>, UserProfile?) -> Unit)

    fun logout(onResponse: (Status, String?) -> Unit)

    fun refreshProfiles(onResponse: (Status) -> Unit)

    fun selectProfile(profileGuid: String?, pin: String, onResponse: (Status, UserProfile?) -> Unit)
}
