// Stand-in for a holder of the hidden-string runtime (not served): plain fields only.
package com.b.a;

public final class VolleyError {
    public static final Object ParseError = new Object();
    public static int NoConnectionError;
    public static int AuthFailureError;
}
