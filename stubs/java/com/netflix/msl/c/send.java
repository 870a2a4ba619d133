package com.netflix.msl.c;

/**
 * Stand-in for the message-security layer's outgoing message: the sender's identity, the user id token, the header,
 * the master token and the payload, carried in clear.
 */
public final class send extends ParseError {
    public final String sender;
    public final byte[] userIdToken;
    public final com.netflix.msl.j.ParseError header;
    public final com.netflix.msl.client.c.NetworkError masterToken;
    public final byte[] payload;

    public send(String sender, byte[] userIdToken, com.netflix.msl.j.ParseError header,
                com.netflix.msl.client.c.NetworkError masterToken, byte[] payload) {
        this.sender = sender;
        this.userIdToken = userIdToken;
        this.header = header;
        this.masterToken = masterToken;
        this.payload = payload;
    }
}
