package com.netflix.msl.c;

/**
 * Stand-in for the message-security layer's further entity authentication schemes.
 */
public final class ServerError {
    public static final values valueOf = new values("valueOf");
    public static final values JSONException = new values("JSONException");
    public static final values ServerError = new values("ServerError");

    private ServerError() {
    }
}
