package com.netflix.msl.client.error;

/**
 * Stand-in for one kind of the message-security client's failures: the error answers whose internal code is ParseError.
 */
public class Request$ResourceLocationType extends NetworkError {
    public static final int ParseError = 1;

    public Request$ResourceLocationType(com.netflix.msl.e.JSONException answer, com.netflix.msl.client.NoConnectionError connection) {
        super(answer, connection);
    }
}
