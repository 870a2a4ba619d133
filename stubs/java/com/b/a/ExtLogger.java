// Stand-in for a holder of the hidden-string runtime (not served): plain fields only.
package com.b.a;

public final class ExtLogger {
    public static final Object NetworkError = new Object();
    public static int AuthFailureError;
    public static int ParseError;
}
