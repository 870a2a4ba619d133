// Stand-in for a holder of the hidden-string runtime (not in the first commit): the fields its callers use.
// It decodes nothing.
package com.b.a;

public final class ExtLogger {
    public static final Object NetworkError = new Object();
    public static int AuthFailureError;
    public static int ParseError;
}
