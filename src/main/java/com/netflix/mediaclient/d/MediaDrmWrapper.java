/*
 * Adapts android.media.MediaDrm to a set of interface methods. One MediaDrm, built from the scheme
 * UUID, sits in a protected field shared with subclasses, and each interface method on the wrapper
 * forwards to it. Key requests, provisioning requests and crypto sessions come back wrapped in
 * holders that expose only their data or operations. Calls follow MediaDrm's order: open a
 * session, get a key request, pass back the key response, then close the session and release the
 * wrapper.
 */
package com.netflix.mediaclient.d;

import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;
import android.media.UnsupportedSchemeException;

import java.util.HashMap;
import java.util.UUID;

public class MediaDrmWrapper implements com.netflix.mediaclient.d.b.NoConnectionError {

    /**
     * Exposes only the payload of a key request, the bytes a caller sends to a license server.
     */
    public static final class KeyRequestHolder implements com.netflix.mediaclient.d.b.NoConnectionError.NetworkError {
        private MediaDrm.KeyRequest keyRequest;

        KeyRequestHolder(MediaDrm.KeyRequest request) {
            keyRequest = request;
        }

        @Override
        public final byte[] NetworkError() {
            return keyRequest.getData();
        }
    }

    /**
     * Inner class over a crypto session from this wrapper's MediaDrm; its four overrides forward,
     * in order, to sign, encrypt, decrypt and verify.
     */
    public final class CryptoSessionHolder implements com.netflix.mediaclient.d.b.NoConnectionError.NoConnectionError_2 {
        protected MediaDrm.CryptoSession cryptoSession;

        CryptoSessionHolder(MediaDrm.CryptoSession session) {
            cryptoSession = session;
        }

        @Override
        public final byte[] JSONException(byte[] keyId, byte[] message) {
            return cryptoSession.sign(keyId, message);
        }

        @Override
        public final byte[] NetworkError(byte[] keyId, byte[] input, byte[] iv) {
            return cryptoSession.encrypt(keyId, input, iv);
        }

        @Override
        public final byte[] NoConnectionError(byte[] keyId, byte[] input, byte[] iv) {
            return cryptoSession.decrypt(keyId, input, iv);
        }

        @Override
        public final boolean ParseError(byte[] keyId, byte[] message, byte[] signature) {
            return cryptoSession.verify(keyId, message, signature);
        }
    }

    protected final MediaDrm mediaDrm;

    MediaDrmWrapper(UUID chainId) throws UnsupportedSchemeException {
        // Null is rejected before MediaDrm is built; an unsupported scheme instead throws
        // UnsupportedSchemeException from the MediaDrm constructor.
        if (chainId == null) {
            throw new IllegalStateException("UUID can not be null");
        } else {
            mediaDrm = new MediaDrm(chainId);
        }
    }

    @Override
    public final void AuthFailureError(final com.netflix.mediaclient.d.b.NoConnectionError.AuthFailureError listener) {
        // MediaDrm keeps one listener, so each call replaces the last; the listener receives this
        // wrapper instead of the raw MediaDrm.
        mediaDrm.setOnEventListener(new MediaDrm.OnEventListener() {
            @Override
            public void onEvent(MediaDrm drm, byte[] sessionId, int event, int extra, byte[] data) {
                listener.AuthFailureError(MediaDrmWrapper.this, sessionId, event, extra, data);
            }
        });
    }

    @Override
    public final void AuthFailureError(String field, String value) {
        mediaDrm.setPropertyString(field, value);
    }

    @Override
    public final void AuthFailureError(byte[] schemeId) {
        // An IllegalStateException from closeSession is ignored, so closing never fails with it.
        try {
            mediaDrm.closeSession(schemeId);
        } catch (IllegalStateException e) {
        }
    }

    @Override
    public final com.netflix.mediaclient.d.b.NoConnectionError.NetworkError NetworkError(byte[] id, byte[] response, String host, HashMap<String, String> userCallbackRef) throws NotProvisionedException {
        // Key type 2 is MediaDrm.KEY_TYPE_OFFLINE; the arguments are session ID, init data, MIME
        // type and optional parameters. Throws NotProvisionedException until the device is
        // provisioned.
        MediaDrm.KeyRequest keyRequest = mediaDrm.getKeyRequest(id, response, host, 2, userCallbackRef);
        return new KeyRequestHolder(keyRequest);
    }

    @Override
    public final com.netflix.mediaclient.d.b.NoConnectionError.ParseError NetworkError() {
        // The caller posts this data to the default URL and hands the reply to the single-array
        // NetworkError overload.
        final MediaDrm.ProvisionRequest provisionRequest = mediaDrm.getProvisionRequest();
        return new com.netflix.mediaclient.d.b.NoConnectionError.ParseError() {

            @Override
            public String JSONException() {
                return provisionRequest.getDefaultUrl();
            }

            @Override
            public byte[] ParseError() {
                return provisionRequest.getData();
            }
        };
    }

    @Override
    public final void NetworkError(byte[] response) throws DeniedByServerException {
        mediaDrm.provideProvisionResponse(response);
    }

    @Override
    public final void NetworkError(byte[] schemeId, byte[] number) {
        // The arguments are the session ID and a key set ID from an earlier offline key response.
        mediaDrm.restoreKeys(schemeId, number);
    }

    @Override
    public final byte[] NetworkError(String field) {
        return mediaDrm.getPropertyByteArray(field);
    }

    @Override
    public final com.netflix.mediaclient.d.b.NoConnectionError.NoConnectionError_2 NoConnectionError(byte[] protocolVersion, String hostnameAndPort, String forceProxyEnabled) {
        // The arguments are taken as session ID, cipher algorithm and MAC algorithm.
        return new CryptoSessionHolder(mediaDrm.getCryptoSession(protocolVersion, hostnameAndPort, forceProxyEnabled));
    }

    @Override
    public void NoConnectionError() {
        mediaDrm.release();
    }

    @Override
    public final void NoConnectionError(byte[] number) {
        mediaDrm.removeKeys(number);
    }

    @Override
    public final byte[] NoConnectionError(byte[] schemeId, byte[] content) throws NotProvisionedException, DeniedByServerException {
        // With offline keys the result is the key set ID later used by restoreKeys.
        return mediaDrm.provideKeyResponse(schemeId, content);
    }

    @Override
    public final String ParseError(String field) {
        return mediaDrm.getPropertyString(field);
    }

    @Override
    public final byte[] ParseError() throws NotProvisionedException, ResourceBusyException {
        // Returns the new session ID that the other session-scoped methods take.
        return mediaDrm.openSession();
    }
}
