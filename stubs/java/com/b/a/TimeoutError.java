// Stand-in for a holder of the hidden-string runtime (not served): plain fields only. The entry
// point decodes nothing and yields an empty string to its callers.
package com.b.a;

public final class TimeoutError {
    public static final Object ParseError = new Object();
    public static int NoConnectionError;
    public static int JSONException;

    public static char[] ParseError(long key, char[] chars, int offset) {
        return new char[4];
    }
}
