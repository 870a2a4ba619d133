package com.netflix.msl.client.error;

/**
 * Stand-in for the message-security client's RestoreKeyFailedException.
 */
public class RestoreKeyFailedException extends Exception {
    public RestoreKeyFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
