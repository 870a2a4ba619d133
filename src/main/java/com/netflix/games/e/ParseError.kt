package com.netflix.games.e

/**
 * The push and local-notification events a game reports.
 */
enum class ParseError {
    RECEIVED,
    PRESENTED,
    ACKNOWLEDGED,
    DISMISSED,
    IGNORED,
    SCHEDULED,
}
