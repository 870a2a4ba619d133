// Stand-in for a holder of the hidden-string runtime (not in the first commit): the fields its callers use.
// It decodes nothing.
package com.b.a;

public final class AuthFailureError {
    public static final byte[] ParseError = new byte[0];
    public static final int[] AuthFailureError = new int[0];
    public static final int[] NoConnectionError = new int[0];
    public static final int[] NetworkError = new int[0];
    public static final int[] JSONException = new int[0];

    /** Key expansion entry point: expands nothing and gives back an empty array. */
    public static int[] JSONException(byte[] key, int rounds) {
        return new int[0];
    }
}
