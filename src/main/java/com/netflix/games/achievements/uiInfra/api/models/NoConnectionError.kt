package com.netflix.games.achievements.uiInfra.api.models

/**
 * Whether the current profile has any achievements.
 */
class NoConnectionError {
    @Volatile
    private var present = false

    fun NetworkError(): Boolean = present

    fun NoConnectionError(present: Boolean) {
        this.present = present
    }
}
