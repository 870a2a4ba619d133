package com.netflix.nfgsdk.internal.playeridentity

/**
 * Where the player store reports the current player it hands out.
 */
interface NetworkError
