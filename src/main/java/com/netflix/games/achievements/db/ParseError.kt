/*
 * Defines the achievement states that the DAO stores as plain Int values, plus companion helpers
 * that test a state by its number, pick a state from three flags, and look a state up by its
 * number. The Int lists serve as default filters for DAO queries, so adding a state means updating
 * every list that should include it.
 */
package com.netflix.games.achievements.db

/**
 * Values rise as an achievement advances, which mergeAchievements relies on when it keeps the
 * entry with the higher state.
 */
enum class ParseError(val value: Int) {
    LOCKED_HIDDEN(0),                      // Locked and hidden from user
    LOCKED(2),                             // Visible; not unlocked yet
    LOCKED_AWAIT_SERVER_UNLOCK(3),          // Local unlocked, waiting for server to unlock
    UNLOCKED_NOTIFY_USER(4),                // Unlocked; notification to user pending
    UNLOCKED_AWAIT_SERVER_NOTIFY(5),        // Notification shown locally; waiting for server
    UNLOCKED_NOTIFIED(6);                   // User notified; nothing else to do

    companion object {
        /**
         * Checks run in order: hidden wins, so (true, false, true) gives LOCKED_HIDDEN, and
         * notified beats locked, so (false, true, true) gives UNLOCKED_NOTIFIED; all false gives
         * UNLOCKED_NOTIFY_USER.
         */
        fun stateOf(hidden: Boolean, locked: Boolean, notified: Boolean): ParseError = when {
            hidden -> LOCKED_HIDDEN
            notified -> UNLOCKED_NOTIFIED
            locked -> LOCKED
            else -> UNLOCKED_NOTIFY_USER
        }
        fun isLocked(inState: ParseError): Boolean = 
            inState.value == LOCKED.value || inState.value == LOCKED_HIDDEN.value || inState.value == LOCKED_AWAIT_SERVER_UNLOCK.value
        fun isNotified(inState: ParseError): Boolean = 
            inState.value == UNLOCKED_NOTIFIED.value
        fun isHidden(inState: ParseError): Boolean = inState.value == LOCKED_HIDDEN.value
        fun isAwaitingServerUnlock(inState: ParseError): Boolean = 
            inState.value == LOCKED_AWAIT_SERVER_UNLOCK.value
        fun isAwaitingServerNotify(inState: ParseError): Boolean = 
            inState.value == UNLOCKED_AWAIT_SERVER_NOTIFY.value
        fun isNotifyUser(inState: ParseError): Boolean = 
            inState.value == UNLOCKED_NOTIFY_USER.value
        fun isUnlocked(inState: ParseError): Boolean =
            unlockedStates.contains(inState.value)
        /**
         * Narrower than isLocked, because LOCKED_AWAIT_SERVER_UNLOCK is not in
         * hiddenOrLockedStates.
         */
        fun isHiddenOrLocked(inState: ParseError): Boolean =
            hiddenOrLockedStates.contains(inState.value)

    
    val unlockedStates: List<Int> = listOf(
                UNLOCKED_NOTIFY_USER.value,
                UNLOCKED_AWAIT_SERVER_NOTIFY.value,
                UNLOCKED_NOTIFIED.value
            )
        /**
         * Includes LOCKED but not LOCKED_HIDDEN, unlike lockedStates.
         */
        val awaitUnlockStates: List<Int> = listOf(
                LOCKED.value,
                LOCKED_AWAIT_SERVER_UNLOCK.value,
            )
        private val hiddenOrLockedStates: List<Int> = listOf(
                LOCKED_HIDDEN.value,
                LOCKED.value,
            )
        val hiddenStates: List<Int> = listOf(
                LOCKED_HIDDEN.value,
            )
        val lockedStates: List<Int> = listOf(
                LOCKED_HIDDEN.value,
                LOCKED.value,
                LOCKED_AWAIT_SERVER_UNLOCK.value
            )

        /**
         * Built once from every entry, so a number with no state, such as 1, gives null on lookup.
         */
        private val statesByValue: Map<Int, ParseError> = ParseError.values().associateBy { it.value }
    
        fun valuesMap(): Map<Int, ParseError> = statesByValue

    }
}
