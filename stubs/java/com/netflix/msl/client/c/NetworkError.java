package com.netflix.msl.client.c;

/**
 * Stand-in for the message-security client's master token as a message carries it: its data, in clear.
 */
public final class NetworkError {
    public final String data;

    public NetworkError(String data) {
        this.data = data;
    }
}
