package com.netflix.mediaclient.service.user

import android.content.Context
import android.os.Handler
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.webclient.model.leafs.AuthFailureError
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.PlatformClientContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * The signed-in account as this device keeps it: the owner, the profiles and the current profile,
 * stored in the app's preferences so the user stays signed in across starts.
 */
class reinitForVppa(
    clientContext: PlatformClientContext,
    private val handler: Handler,
    private val agentRepository: com.netflix.mediaclient.service.JSONException
) {
    private val context: Context = clientContext.ParseError()
    private val prefs = context.getSharedPreferences("nf_user", Context.MODE_PRIVATE)

    private var ownerGuid: String? = null
    private var profiles: List<UserProfile> = emptyList()
    private var currentProfileGuid: String? = null

    /** Restores the stored account. */
    @Synchronized
    fun NetworkError() {
        val stored = prefs.getString(KEY_ACCOUNT, null)?.let { JSONObject(it) }
        ownerGuid = stored?.optString("ownerGuid", null)
        profiles = stored?.optJSONArray("profiles")?.let { list ->
            (0 until list.length()).map { AuthFailureError.fromJson(list.getJSONObject(it)) }
        } ?: emptyList()
        currentProfileGuid = stored?.optString("currentProfileGuid", null)
        Log.NetworkError(TAG, "restored: ${values()}")
    }

    private val credentials = object : MSLUserCredentialRegistry {
        override fun AuthFailureError(): String? = prefs.getString(KEY_MSL_USER, null)

        override fun NetworkError(userId: String?) {
            prefs.edit().putString(KEY_MSL_USER, userId).apply()
        }
    }

    /** The user the message-security layer currently acts for. */
    fun NoConnectionError(): MSLUserCredentialRegistry = credentials

    /** Re-reads the stored account. */
    fun Request() = NetworkError()

    @Synchronized
    fun values(): UserAgent.UserState = when {
        ownerGuid == null -> UserAgent.UserState.NotSignedIn
        ParseError() == null -> UserAgent.UserState.SignedInForceSelectProfile
        else -> UserAgent.UserState.SignedIn
    }

    /** The id of the signed-in account, or null. */
    fun AuthFailureError(): String? = ownerGuid

    /** The key under which this app's entries stand in the store shared with the maker's apps. */
    fun valueOf(): String = context.packageName

    @Synchronized
    fun ParseError(): UserProfile? = currentProfileGuid?.let { ParseError(it) }

    @Synchronized
    fun ParseError(profileId: String?): UserProfile? = profiles.firstOrNull { it.profileGuid == profileId }

    fun ServerError(): List<UserProfile>? = if (ownerGuid == null) null else profiles

    /** True when the current profile has its game tokens. */
    fun send(): Boolean = ParseError()?.gamerAccessToken != null

    /** The PIN kept for the profile, or null. */
    fun AuthFailureError(profile: UserProfile): String? = prefs.getString(KEY_PIN + profile.profileGuid, null)

    /** Keeps the PIN that opened the profile, for opening it offline. */
    fun AuthFailureError(profile: UserProfile, pin: String) = prefs.edit().putString(KEY_PIN + profile.profileGuid, pin).apply()

    /** Signs in with the account; no profile is chosen yet. */
    @Synchronized
    fun NoConnectionError(accountData: com.netflix.mediaclient.service.webclient.model.leafs.NetworkError) {
        ownerGuid = accountData.ownerGuid
        profiles = accountData.NetworkError()
        currentProfileGuid = null
        save()
    }

    /**
     * Replaces the profiles with the ones just fetched, each keeping the game tokens it had (the
     * offline switch needs them); the current profile is kept if still there.
     */
    @Synchronized
    fun NoConnectionError(refreshed: List<UserProfile>, sync: Boolean) {
        profiles = refreshed.map { fresh ->
            val known = ParseError(fresh.profileGuid)
            if (known != null && fresh is AuthFailureError) {
                fresh.copy(gamerProfileId = known.gamerProfileId, loggingId = known.loggingId,
                    gamerAccessToken = known.gamerAccessToken)
            } else fresh
        }
        if (ParseError() == null) currentProfileGuid = null
        save()
        Log.NetworkError(TAG, "profiles refreshed (sync=$sync): ${profiles.size}")
    }

    /** The profile refresh failed; the stored profiles stay. */
    fun NetworkError(sync: Boolean) {
        Log.JSONException(TAG, "profile refresh failed (sync=$sync)")
    }

    /** Makes the profile current. */
    @Synchronized
    fun NoConnectionError(profileId: String?, profile: UserProfile) {
        currentProfileGuid = profileId
        ParseError(profile)
    }

    /** Keeps the profile's new data (for example a renewed game token). */
    @Synchronized
    fun ParseError(profile: UserProfile) {
        profiles = profiles.map { if (it.profileGuid == profile.profileGuid) profile else it }
        save()
    }

    /** Forgets the account. */
    @Synchronized
    fun JSONException(logoutReason: UserAgent.LogoutReason) {
        Log.NetworkError(TAG, "clearing user data: $logoutReason")
        ownerGuid = null
        profiles = emptyList()
        currentProfileGuid = null
        prefs.edit().clear().apply()
    }

    private fun save() {
        val json = JSONObject().put("ownerGuid", ownerGuid).put("currentProfileGuid", currentProfileGuid)
            .put("profiles", JSONArray(profiles.map { (it as AuthFailureError).toJson() }))
        prefs.edit().putString(KEY_ACCOUNT, json.toString()).apply()
    }

    private companion object {
        const val TAG = "nf_userManager"
        const val KEY_ACCOUNT = "account"
        const val KEY_PIN = "pin_"
        const val KEY_MSL_USER = "msl_user_id"
    }
}
