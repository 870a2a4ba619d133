package com.netflix.games

// Fails with the given value as the message
object ErrorFunction : (Any) -> Nothing {
    override fun invoke(p1: Any): Nothing {
        fail(p1)
    }

    private fun fail(p0: Any): Nothing {
        throw IllegalStateException(p0.toString())
    }
}
