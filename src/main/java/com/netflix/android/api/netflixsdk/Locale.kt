package com.netflix.android.api.netflixsdk

/**
 * The player's language, with country and variant where known (for example "pt", "BR").
 */
data class Locale(
    @JvmField val language: String?,
    @JvmField val country: String?,
    @JvmField val variant: String?,
)
