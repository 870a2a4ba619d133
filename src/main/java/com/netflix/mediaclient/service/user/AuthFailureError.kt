package com.netflix.mediaclient.service.user

import com.netflix.nfgsdk.internal.graphql.data.d.GameTextLocale

/**
 * The avatar size asked for with the account's profiles.
 */
enum class AuthFailureError(private val size: GameTextLocale) {
    SIZE_64(GameTextLocale.AVATAR_SIZE_64),
    SIZE_320(GameTextLocale.AVATAR_SIZE_320);

    /** The size as the server names it. */
    fun JSONException(): GameTextLocale = size
}
