package com.netflix.msl.client.a;

/**
 * Stand-in for the message-security client's identity settings, handed to the client factory
 * (com.netflix.msl.client.values), which finds the client class by a hidden name; this stand-in creates none.
 * They hold the device identity, the user id token and payload (Base64) and the session a message is built from.
 */
public class valueOf {
    /** The session of a message: sender, recipient and master token data. */
    public static final class Session {
        private final String sender;
        private final String recipient;
        private final String masterToken;

        public Session(String sender, String recipient, String masterToken) {
            this.sender = sender;
            this.recipient = recipient;
            this.masterToken = masterToken;
        }

        public String NoConnectionError() {
            return sender;
        }

        public String NetworkError() {
            return recipient;
        }

        public String AuthFailureError() {
            return masterToken;
        }
    }

    private final String identity;
    private final String userIdToken;
    private final String payload;
    private final Session session;

    public valueOf(String identity, String userIdToken, String payload, Session session) {
        this.identity = identity;
        this.userIdToken = userIdToken;
        this.payload = payload;
        this.session = session;
    }

    public Session values() {
        return session;
    }

    public String valueOf() {
        return userIdToken;
    }

    public String AuthFailureError() {
        return identity;
    }

    public String Request() {
        return payload;
    }
}
