package com.netflix.mediaclient.service.msl

/**
 * The data-access setting of the message-security environment: whether it is the test environment's.
 */
class VppaDataAccess private constructor(private val testEnvironment: Boolean) {
    companion object {
        @JvmStatic
        fun NetworkError(testEnvironment: Boolean) = VppaDataAccess(testEnvironment)
    }
}
