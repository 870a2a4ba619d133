// Stand-in for a holder of the hidden-string runtime (not in the first commit): the fields its callers use.
// It decodes nothing.
package com.b.a;

public final class TimeoutError {
    public static final Object ParseError = new Object();
    public static int NoConnectionError;
    public static int JSONException;

    /**
     * The decoder entry point: gives back only the four characters of key material its callers skip, so
     * what they take from it is always empty.
     */
    public static char[] ParseError(long key, char[] values, int seed) {
        return new char[4];
    }
}
