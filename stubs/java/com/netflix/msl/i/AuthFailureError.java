package com.netflix.msl.i;

import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.c.values;

/**
 * Stand-in for the message-security layer's check that a device identity may use an entity
 * authentication scheme.
 */
public interface AuthFailureError {
    void NetworkError(String identity, values scheme) throws MslEntityAuthException;
}
