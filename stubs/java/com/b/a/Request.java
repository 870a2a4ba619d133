// Stand-in for a holder of the hidden-string runtime (not in the first commit): the fields its callers use.
// It decodes nothing.
package com.b.a;

public final class Request {
    public static final Object Request$ResourceLocationType = new Object();
    public static int NetworkError;
    public static byte JSONException;
    public static char ParseError;
    public static char AuthFailureError;
    public static int NoConnectionError;
}
