package com.b.a;

/*
 * Stand-in for a holder of the obfuscator's run-time string decoding (hidden strings are not decoded
 * in this build): plain shared fields so the callers compile; nothing here holds key material.
 */
public final class Request {
    public static final Object Request$ResourceLocationType = new Object();
    public static int NetworkError;
    public static int JSONException;
    public static char ParseError;
    public static char AuthFailureError;
    public static int NoConnectionError;
}
