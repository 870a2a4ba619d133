package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.android.api.player.PlayerIdentity

/** A player's public identity as the server gave it. */
internal data class AuthFailureError(override val playerId: String, override val handle: String?) : PlayerIdentity
