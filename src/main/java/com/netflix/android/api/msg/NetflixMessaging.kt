package com.netflix.android.api.msg

/**
 * The game's access to messaging.
 */
interface NetflixMessaging
