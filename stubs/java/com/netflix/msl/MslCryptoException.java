package com.netflix.msl;

/**
 * Stand-in for the message-security layer's MslCryptoException.
 */
public class MslCryptoException extends MslException {
    public MslCryptoException(JSONException error, String details) {
        super(error, details);
    }
}
