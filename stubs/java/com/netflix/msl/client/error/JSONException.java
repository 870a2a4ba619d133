package com.netflix.msl.client.error;

/**
 * Stand-in for one kind of the message-security client's failures: the error answers whose internal code is NoConnectionError.
 */
public class JSONException extends NetworkError {
    public static final int NoConnectionError = 3;

    public JSONException(com.netflix.msl.e.JSONException answer, com.netflix.msl.client.NoConnectionError connection) {
        super(answer, connection);
    }
}
