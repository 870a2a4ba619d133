package com.netflix.mediaclient.net

/**
 * The kinds of server endpoint a request goes to; the endpoint registry gives each its URL.
 */
enum class NetworkError {
    BROWSE
}
