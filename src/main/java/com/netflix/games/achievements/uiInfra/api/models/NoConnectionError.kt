package com.netflix.games.achievements.uiInfra.api.models

/**
 * Whether achievements were found (stored entries, among them unlocks not yet sent). Until they are, the agent looks
 * again on each profile change; once they are, at once each time the network returns (its network callback is
 * registered only then); should they be gone again, at most every 20 s.
 */
class NoConnectionError {
    @Volatile
    private var present = false

    /** Achievements were found. */
    fun NetworkError(): Boolean = present

    /** Entries are stored, so unlocks may be waiting to be sent: the network's return is worth a look at once. */
    fun JSONException(): Boolean = present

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
