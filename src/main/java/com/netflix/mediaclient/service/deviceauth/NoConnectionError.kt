package com.netflix.mediaclient.service.deviceauth

/**
 * The server stacks the SDK can talk to (by ordinal in the settings); web pages pick their host by it.
 */
enum class NoConnectionError {
    PROD,
    TEST,
    INT,
    STAGING;

    companion object {
        @JvmStatic
        fun ParseError(name: String): NoConnectionError? = values().firstOrNull { it.name == name }

        @JvmStatic
        fun ParseError(ordinal: Int): NoConnectionError? = values().getOrNull(ordinal)

        /** True for a known stack. */
        @JvmStatic
        fun AuthFailureError(stack: NoConnectionError?): Boolean = stack != null
    }
}
