/*
 * Helpers for the achievements code, kept in one companion object: a feature flag read from the
 * Netflix platform, a threshold test, current time in milliseconds, RFC 3339 parsing with error
 * reporting and a fixed fallback, a 72-hour staleness test, a Date wrapper, a connectivity test
 * and random UUID strings. The only shared state is one SimpleDateFormat, whose time zone is reset
 * to UTC on every parse.
 */
package com.netflix.games.achievements

import android.content.Context
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.Request
import com.netflix.mediaclient.util.ServerError
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit

class values {

    companion object NetworkError {

        /**
         * The pattern needs exactly three millisecond digits and a literal Z, so an input with a
         * numeric offset or without milliseconds fails to parse and takes the fallback path.
         */
        private val rfc3339Format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)

        private val isForced: Boolean
            get() = false

        fun ParseError(): Boolean = fetchFeatureEnabled()

        private fun fetchFeatureEnabled(): Boolean {
            // Each step is null-safe, so a missing platform, agent or flag yields false; the flag
            // is logged only when it is present.
            return (NetflixPlatformProvider.getNetflixPlatform()
                ?.NetworkError()
                ?.AuthFailureError("Game Features Agent") as Request?)
                ?.sendPriority()
                ?.achievementsPresent?.also { Log.NetworkError("nf_achievementUtil", "isFeatureEnabled $it") } ?: false
        }

        /**
         * The bound is inclusive: 9 gives false and 10 gives true.
         */
        fun JSONException(value: Int): Boolean = value >= 10

        fun NetworkError(): Long {
            return System.currentTimeMillis()
        }

        fun NetworkError(
            rfc3339DateTime: String,
            action: AchievementActionType,
            achievementName: String,
            achievementCl: com.netflix.games.achievements.c.ParseError
        ): Long {
            // Without this, the literal Z would be read in the device's default zone, shifting the
            // result by the local offset.
            rfc3339Format.timeZone = TimeZone.getTimeZone("UTC")
            return try {
                rfc3339Format.parse(rfc3339DateTime)!!.time
            } catch (e: Exception) {
                Log.JSONException("nf_achievementUtil", "convertRfc3339ToUnixTime exception $rfc3339DateTime", e)
                // The failure is reported as ERROR_INTERNAL with a count of 0 before the fallback
                // is returned, so callers still get a usable number.
                achievementCl.NetworkError(
                    AchievementStatus.ERROR_INTERNAL,
                    action,
                    0,
                    achievementName,
                    e
                )
                // fixed fallback value when the date can't be parsed
                1689231600000L
            }
        }

        // stale once 72 hours have passed since the last state change
        fun ParseError(lastStateChange: Long?): Boolean {
            // A null value means no change was recorded, so it is never stale. Because the test
            // uses >=, a change exactly 72 hours (259,200,000 ms) ago already counts as stale.
            return lastStateChange != null && NetworkError() - lastStateChange >= TimeUnit.HOURS.toMillis(72)
        }

        fun NoConnectionError(timestamp: Long) = Date(timestamp)

        /**
         * isForced is always false here, so the result is simply the negation of
         * ServerError.ParseError(context).
         */
        fun NetworkError(context: Context): Boolean =
            isForced || !ServerError.ParseError(context)

        fun NoConnectionError(): String =
            UUID.randomUUID().toString()
    }
}
