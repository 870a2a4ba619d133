package com.netflix.games.achievements.uiInfra.api.models

/**
 * How a locked achievement is earned: by reaching a goal.
 */
enum class ParseError {
    AuthFailureError
}
