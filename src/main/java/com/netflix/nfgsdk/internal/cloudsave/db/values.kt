package com.netflix.nfgsdk.internal.cloudsave.db

/**
 * A slot's local row (the conflict row when there is one) and its remote row; either may be missing.
 */
class values(private val local: Slot?, private val remote: Slot?) {
    fun ParseError(): Slot? = local

    fun NetworkError(): Slot? = remote
}
