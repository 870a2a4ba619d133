package com.netflix.msl;

/**
 * Stand-in for the message-security layer's EsnMigrationFailedNoNetworkException.
 */
public class EsnMigrationFailedNoNetworkException extends MslException {
    public EsnMigrationFailedNoNetworkException(JSONException error, String details) {
        super(error, details);
    }
}
