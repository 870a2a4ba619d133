package com.netflix.games.events

/**
 * An event of the game's own. The SDK logs it under its name, with the values of the getters its class declares
 * (getScore() as "score"), at most 8000 bytes of them.
 */
abstract class InGameEvent(val name: String)
