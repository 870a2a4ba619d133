package com.netflix.games.achievements.e

import android.content.Context
import com.netflix.games.achievements.values
import com.netflix.mediaclient.Log

/**
 * Background upload of what a profile has pending: timed-out and awaiting unlocks, then read receipts, then a fresh
 * list from the server.
 */
internal class ParseError {
    companion object AuthFailureError {
        /** Does nothing without a profile or while offline; pending entries wait for the next try. */
        suspend fun NoConnectionError(
            profileGuid: String?,
            context: Context,
            db: com.netflix.games.achievements.db.AuthFailureError,
            network: com.netflix.games.achievements.a.JSONException,
            cl: com.netflix.games.achievements.c.ParseError,
        ) {
            if (profileGuid == null || values.NetworkError.NetworkError(context)) return
            Log.NetworkError("nf_achievement_upload", "uploading pending achievements of $profileGuid")
            com.netflix.games.achievements.e.AuthFailureError.NoConnectionError(profileGuid, db, network, cl)
            NetworkError.sync(profileGuid, db, network, cl)
            NoConnectionError.refreshAchievements(profileGuid, context, db, network)
        }
    }
}
