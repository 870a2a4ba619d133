package com.netflix.android.api.common

/** Which side of a cursor to fetch. */
enum class FetchDirection {
    AFTER,
    BEFORE,
}
