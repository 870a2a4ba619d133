package com.b.a;

/*
 * Stand-in for a holder of the obfuscator's run-time string decoding (hidden strings are not decoded
 * in this build): plain shared fields so the callers compile; nothing here holds key material.
 */
public final class NetworkError {
    public static final NetworkError NetworkError = new NetworkError();
    public final int[][] JSONException = new int[0][];
}
