package com.netflix.msl.client.error;

/**
 * Stand-in for the message-security client's failure made from an error answer: its message is the answer's.
 */
public class NetworkError extends Exception {
    public NetworkError(com.netflix.msl.e.JSONException answer, com.netflix.msl.client.NoConnectionError connection) {
        super(answer.ServerError());
    }
}
