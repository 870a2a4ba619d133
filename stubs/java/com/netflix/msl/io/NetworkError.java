package com.netflix.msl.io;

/**
 * Stand-in for the message-security layer's type the messaging part takes as its push-message logger; the
 * messaging part keeps no use of it, so it has no members.
 */
public final class NetworkError {
}
