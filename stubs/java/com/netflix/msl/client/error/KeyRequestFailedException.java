package com.netflix.msl.client.error;

/**
 * Stand-in for the message-security client's KeyRequestFailedException.
 */
public class KeyRequestFailedException extends Exception {
    public KeyRequestFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
