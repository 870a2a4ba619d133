// Stand-in for a holder of the hidden-string runtime (not in the first commit): the fields its callers use,
// nothing else. It decodes nothing.
package com.b.a;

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
