/*
 * Stores int, long, boolean and string values in the private "nfxpref" preferences, opening the
 * file through prefs on every call. Reads return the given default when a key is absent. Writes
 * use apply, which returns at once, except the int write, which commits and reports success.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's preferences (file "nfxpref").
 */
object canSendEvent {
    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("nfxpref", Context.MODE_PRIVATE)

    /**
     * A key holding a value of another type makes getInt throw ClassCastException.
     */
    @JvmStatic
    fun AuthFailureError(context: Context, key: String, defaultValue: Int): Int = prefs(context).getInt(key, defaultValue)

    /**
     * commit writes on the calling thread and returns whether the write succeeded.
     */
    @JvmStatic
    fun NetworkError(context: Context, key: String, value: Int): Boolean = prefs(context).edit().putInt(key, value).commit()

    @JvmStatic
    fun NetworkError(context: Context, key: String, value: Boolean) = prefs(context).edit().putBoolean(key, value).apply()

    @JvmStatic
    fun ParseError(context: Context, key: String, defaultValue: Long): Long = prefs(context).getLong(key, defaultValue)

    @JvmStatic
    fun JSONException(context: Context, key: String, value: Long) = prefs(context).edit().putLong(key, value).apply()

    @JvmStatic
    fun JSONException(context: Context, key: String, defaultValue: String?): String? = prefs(context).getString(key, defaultValue)

    /**
     * A null value removes the key, as putString does for null.
     */
    @JvmStatic
    fun ParseError(context: Context, key: String, value: String?) = prefs(context).edit().putString(key, value).apply()

    /** Writes pending changes to storage before returning. */
    @JvmStatic
    fun AuthFailureError(context: Context) {
        // The editor holds no changes, and the result of commit is dropped.
        prefs(context).edit().commit()
    }

    @JvmStatic
    fun AuthFailureError(context: Context, key: String) = prefs(context).edit().remove(key).apply()

    /** Writes the changes made so far to storage before returning (the crash handler's, before the process ends). */
    @JvmStatic
    fun NetworkError(context: Context) {
        prefs(context).edit().commit()
    }
}
