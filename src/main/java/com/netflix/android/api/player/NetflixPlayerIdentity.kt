package com.netflix.android.api.player

/**
 * The game's access to player identities.
 */
interface NetflixPlayerIdentity
