package com.netflix.mediaclient.d.b;

import android.media.DeniedByServerException;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;

import java.util.HashMap;

/**
 * The device's DRM, as the SDK uses it (MediaDrmWrapper hands each call to the platform's MediaDrm).
 */
public interface NoConnectionError {
    /** A key request: its bytes. */
    interface NetworkError {
        byte[] NetworkError();
    }

    /** A crypto session: sign, encrypt, decrypt, verify. */
    interface NoConnectionError_2 {
        byte[] JSONException(byte[] keyId, byte[] message);

        byte[] NetworkError(byte[] keyId, byte[] input, byte[] iv);

        byte[] NoConnectionError(byte[] keyId, byte[] input, byte[] iv);

        boolean ParseError(byte[] keyId, byte[] message, byte[] signature);
    }

    /** A provision request: its URL and bytes. */
    interface ParseError {
        String JSONException();

        byte[] ParseError();
    }

    /** Hears the DRM's events. */
    interface AuthFailureError {
        void AuthFailureError(NoConnectionError drm, byte[] sessionId, int event, int extra, byte[] data);
    }

    void AuthFailureError(AuthFailureError listener);

    void AuthFailureError(String field, String value);

    void AuthFailureError(byte[] sessionId);

    NetworkError NetworkError(byte[] scope, byte[] init, String mimeType, HashMap<String, String> optionalParameters)
            throws NotProvisionedException;

    ParseError NetworkError();

    void NetworkError(byte[] response) throws DeniedByServerException;

    void NetworkError(byte[] sessionId, byte[] keySetId);

    byte[] NetworkError(String field);

    NoConnectionError_2 NoConnectionError(byte[] sessionId, String cipherAlgorithm, String macAlgorithm);

    void NoConnectionError();

    void NoConnectionError(byte[] sessionId);

    byte[] NoConnectionError(byte[] scope, byte[] response) throws NotProvisionedException, DeniedByServerException;

    String ParseError(String field);

    byte[] ParseError() throws NotProvisionedException, ResourceBusyException;
}
