package com.netflix.games.e

/**
 * The kinds of error a failed parse reports (ErrorSource.Failure.Parse holds one).
 */
interface `Request$ResourceLocationType` {
    interface NetworkError
}
