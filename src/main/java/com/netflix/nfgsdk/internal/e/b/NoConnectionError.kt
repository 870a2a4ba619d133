package com.netflix.nfgsdk.internal.e.b

import android.content.Context
import android.util.Base64
import androidx.room.RoomDatabase
import java.security.SecureRandom
import net.sqlcipher.database.SupportFactory

/**
 * Keeps the passphrase of one encrypted database under [keyName] in the app's private storage, and
 * opens the database through SQLCipher with it. A passphrase is made on first use.
 */
class NoConnectionError(private val context: Context, private val keyName: String) {

    private val prefs
        get() = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** True when the passphrase exists, so a database written before can still be read. */
    fun ParseError(): Boolean = prefs.contains(keyName)

    /** Has [builder] open the database encrypted with the passphrase. */
    fun <T : RoomDatabase> NoConnectionError(builder: RoomDatabase.Builder<T>): RoomDatabase.Builder<T> =
        builder.openHelperFactory(SupportFactory(passphrase()))

    @Synchronized
    private fun passphrase(): ByteArray {
        prefs.getString(keyName, null)?.let { return Base64.decode(it, Base64.NO_WRAP) }
        val key = ByteArray(KEY_SIZE).also { SecureRandom().nextBytes(it) }
        prefs.edit().putString(keyName, Base64.encodeToString(key, Base64.NO_WRAP)).commit()
        return key
    }

    companion object {
        private const val PREFS_NAME = "nfgsdk_database_keys"
        private const val KEY_SIZE = 32
    }
}
