package com.netflix.msl;

/**
 * Stand-in for the message-security layer's MslEntityAuthException.
 */
public class MslEntityAuthException extends MslException {
    public MslEntityAuthException(JSONException error, String details) {
        super(error, details);
    }
}
