// Stand-in for a holder of the hidden-string runtime (not in the first commit): the fields its callers use.
// It decodes nothing.
package com.b.a;

public final class sendPriority {
    public static final Object JSONException = new Object();
    public static int NetworkError;
    public static char NoConnectionError;
}
