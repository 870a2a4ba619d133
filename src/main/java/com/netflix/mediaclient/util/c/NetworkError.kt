package com.netflix.mediaclient.util.c

/**
 * Names of the error records the crash path writes.
 */
enum class NetworkError { unhandledException }
