package com.netflix.msl.i;

import java.util.Base64;

/**
 * Stand-in for the message-security layer's Base64 codec.
 */
public final class JSONException {
    private JSONException() {
    }

    /** Decodes Base64 text; fails on text that isn't Base64. */
    public static byte[] NetworkError(String text) {
        return Base64.getDecoder().decode(text);
    }
}
