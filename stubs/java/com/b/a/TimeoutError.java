package com.b.a;

/*
 * Stand-in for a holder of the obfuscator's run-time string decoding (hidden strings are not decoded
 * in this build): plain shared fields so the callers compile; nothing here holds key material.
 */
public final class TimeoutError {
    public static final Object ParseError = new Object();
    public static int NoConnectionError;
    public static int JSONException;

    /** Decoder entry point: decodes nothing and gives back an empty array. */
    public static char[] ParseError(long key, char[] chars, int offset) {
        return new char[0];
    }
}
