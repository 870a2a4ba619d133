/*
 * Final subclass whose no-argument teardown calls MediaDrm.close() rather than release();
 * everything else comes from the MediaDrm wrapper.
 */
package com.netflix.mediaclient.d;

import android.media.UnsupportedSchemeException;

import java.util.UUID;

public final class ReleasingDrmSession extends DrmSessionExtension implements com.netflix.mediaclient.d.b.AuthFailureError {

    ReleasingDrmSession(UUID chainId) throws UnsupportedSchemeException {
        super(chainId);
    }

    @Override
    public final void NoConnectionError() {
        mediaDrm.close();
    }
}
