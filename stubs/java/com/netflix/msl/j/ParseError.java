package com.netflix.msl.j;

/**
 * Stand-in for the message-security layer's message header: the sender and the recipient.
 */
public final class ParseError {
    public final String sender;
    public final String recipient;

    public ParseError(String sender, String recipient) {
        this.sender = sender;
        this.recipient = recipient;
    }
}
