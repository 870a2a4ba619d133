package com.b.a;

public final class Request$ResourceLocationType {

    public static final Object ParseError = new Object();

    public static int JSONException;
    public static int NoConnectionError;
    public static int NetworkError_3;

    /**
     * Mixes the four bytes of the input through the lookup tables.
     *
     * @param input The value to mix
     * @return The mixed value
     */
    public static int JSONException(int input) {
        final NetworkError tables = NetworkError.NetworkError;
        // The additions wrap modulo 2^32. The + and ^ steps must stay in this order because they
        // don't commute with each other. Each table must have at least 256 entries.
        input = ((tables.JSONException[0][input >>> 24]
                + tables.JSONException[1][(input >>> 16) & 0xFF]) ^ tables.JSONException[2][(input >>> 8) & 0xFF])
                + tables.JSONException[3][input & 0xFF];
        return input;
    }

    /**
     * Reverses a simple int array in place.
     *
     * @param array The array to reverse
     */
    public static void JSONException(final int array[]) {
        // semantically similar to Collections.reverse(Arrays.asList(array));
        // but array doesn't get autoboxed as it's primitive
        for (int i = 0; i < (array.length / 2); i++) {
            // An odd-length array keeps its middle element in place. An empty array is left
            // unchanged.
            final int x = array[i];
            array[i] = array[array.length - i - 1];
            array[array.length - i - 1] = x;
        }
    }
}
