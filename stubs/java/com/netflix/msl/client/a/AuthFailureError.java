package com.netflix.msl.client.a;

import com.netflix.mediaclient.service.msl.VppaDataAccess;

/**
 * Stand-in for the message-security client's environment settings: the data-access setting and one more value
 * the caller leaves null.
 */
public final class AuthFailureError {
    private final VppaDataAccess vppaDataAccess;
    private final Object extra;

    public AuthFailureError(VppaDataAccess vppaDataAccess, Object extra) {
        this.vppaDataAccess = vppaDataAccess;
        this.extra = extra;
    }
}
