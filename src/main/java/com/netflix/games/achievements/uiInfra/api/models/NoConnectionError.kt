package com.netflix.games.achievements.uiInfra.api.models

/**
 * Whether achievements were found for the current profile. Until they are, the agent looks again on each profile
 * change and each time the network returns; afterwards, at most every 20 s.
 */
class NoConnectionError {
    @Volatile
    private var present = false

    /** Achievements were found. */
    fun NetworkError(): Boolean = present

    /** None found yet: the network's return is worth a look at once. */
    fun JSONException(): Boolean = !present

    /** None found yet: a profile change is worth a look. */
    fun NoConnectionError(): Boolean = !present

    /** Marks achievements found. */
    fun ParseError() {
        present = true
    }

    fun NoConnectionError(present: Boolean) {
        this.present = present
    }
}
