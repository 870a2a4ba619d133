package com.netflix.nfgsdk.internal.storage

import android.content.Context
import com.netflix.mediaclient.util.MainThread
import org.json.JSONObject

/**
 * The store the maker's apps on a device share: the SSO token one app leaves for the others, and
 * the logout request one app leaves when the user signs out. Here it is kept in preferences of the
 * hosting app (the other apps are not on the device).
 */
class NgpStoreApi(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("ngp_store", Context.MODE_PRIVATE)

    /** A logout request left by the app [writer] at [timestamp] (ms). */
    class LogoutStoreBlob(@JvmField val writer: String?, @JvmField val timestamp: Long)

    /** An SSO token left by the app [writer]. */
    class NgpSsoStoreBlob(@JvmField val ssoToken: String?, @JvmField val writer: String?)

    /** Told what a read found: the value, or null when there is none or it is not valid. */
    interface ParseError<T> {
        fun onNgpStoreReadDone(value: T?)

        fun isResponseValid(value: T?): Boolean
    }

    fun readLogoutStore(callback: ParseError<LogoutStoreBlob>) =
        read(KEY_LOGOUT, callback) { LogoutStoreBlob(it.optString("writer", null), it.optLong("timestamp")) }

    fun writeLogoutStore(blob: LogoutStoreBlob) =
        write(KEY_LOGOUT, JSONObject().put("writer", blob.writer).put("timestamp", blob.timestamp))

    fun readSsoStore(storeKey: String, callback: ParseError<NgpSsoStoreBlob>) =
        read(KEY_SSO + storeKey, callback) { NgpSsoStoreBlob(it.optString("ssoToken", null), it.optString("writer", null)) }

    fun writeSsoStore(storeKey: String, blob: NgpSsoStoreBlob?) =
        write(KEY_SSO + storeKey, blob?.let { JSONObject().put("ssoToken", it.ssoToken).put("writer", it.writer) })

    private fun <T> read(key: String, callback: ParseError<T>, parse: (JSONObject) -> T) {
        val value = prefs.getString(key, null)?.let { parse(JSONObject(it)) }
        MainThread.handler.post {
            callback.onNgpStoreReadDone(value.takeIf { callback.isResponseValid(it) })
        }
    }

    private fun write(key: String, value: JSONObject?) {
        prefs.edit().apply { if (value == null) remove(key) else putString(key, value.toString()) }.apply()
    }

    private companion object {
        const val KEY_LOGOUT = "logout"
        const val KEY_SSO = "sso_"
    }
}
