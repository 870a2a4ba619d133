// Stand-in for a holder of the hidden-string runtime (not in the first commit): the fields its callers use.
// It decodes nothing.
package com.b.a;

public final class NetworkError {
    public static final NetworkError NetworkError = new NetworkError();
    public final int[][] JSONException = new int[0][];
}
