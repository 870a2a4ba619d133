package com.b.a;

/*
 * Stand-in for a holder of the obfuscator's run-time string decoding (hidden strings are not decoded
 * in this build): plain shared fields so the callers compile; nothing here holds key material.
 */
public final class EventSender {
    public static final Object ServerError = new Object();
    public static int NetworkError;
    public static int ParseError;
    public static int JSONException;
    public static int AuthFailureError;
    public static int values;
    public static int NoConnectionError;
    public static int Request;
}
