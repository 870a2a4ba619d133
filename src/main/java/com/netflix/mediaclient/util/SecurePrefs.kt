/*
 * Wraps an encrypted shared-preferences file whose keys use AES256-SIV and whose values use
 * AES256-GCM.
 */
package com.netflix.mediaclient.util

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

/**
 * Lazily created encrypted shared preferences.
 */
class SecurePrefs(private val context: Context) {
    /**
     * The lazy delegate defers the master key lookup and file creation until prefs is first read.
     */
    private val prefs by lazy {
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        EncryptedSharedPreferences.create(
            "nfgsdk_encrypted_shared_prefs",
            masterKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }
}
