package com.netflix.msl.client;

/**
 * Stand-in for the message-security client's connection, as an error answer names the one it came on.
 */
public class NoConnectionError {
}
