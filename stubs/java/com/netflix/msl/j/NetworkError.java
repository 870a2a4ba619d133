package com.netflix.msl.j;

/**
 * Stand-in for the message-security layer's master token: its serial number.
 */
public final class NetworkError {
    private final long serialNumber;

    public NetworkError(long serialNumber) {
        this.serialNumber = serialNumber;
    }

    public long values() {
        return serialNumber;
    }
}
