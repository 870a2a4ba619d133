package com.b.a;

/*
 * Stand-in for a holder of the obfuscator's run-time string decoding (hidden strings are not decoded
 * in this build): plain shared fields so the callers compile; nothing here holds key material.
 */
public final class VolleyError {
    public static final Object ParseError = new Object();
    public static int NoConnectionError;
    public static int AuthFailureError;
}
