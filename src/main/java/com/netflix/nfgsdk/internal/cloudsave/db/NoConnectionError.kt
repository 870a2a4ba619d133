package com.netflix.nfgsdk.internal.cloudsave.db

/**
 * The state of a slot row, stored as its ordinal: a save or delete not yet on the server, the server's copy, or
 * the local copy kept aside when the server answered with a conflict.
 */
enum class NoConnectionError { LOCAL, REMOTE, CONFLICT }
