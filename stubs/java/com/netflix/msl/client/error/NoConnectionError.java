package com.netflix.msl.client.error;

/**
 * Stand-in for one kind of the message-security client's failures: the error answers whose internal code is JSONException.
 */
public class NoConnectionError extends NetworkError {
    public static final int JSONException = 2;

    public NoConnectionError(com.netflix.msl.e.JSONException answer, com.netflix.msl.client.NoConnectionError connection) {
        super(answer, connection);
    }
}
