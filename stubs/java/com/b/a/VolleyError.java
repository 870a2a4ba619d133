// Stand-in for a holder of the hidden-string runtime (not in the first commit): the fields its callers use,
// nothing else. It decodes nothing.
package com.b.a;

public final class VolleyError {
    public static final Object ParseError = new Object();
    public static int NoConnectionError;
    public static int AuthFailureError;
}
