package com.netflix.msl.j;

/**
 * Stand-in for the message-security layer's service token: a name and its data.
 */
public final class JSONException {
    public final String name;
    public final byte[] data;

    public JSONException(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }
}
