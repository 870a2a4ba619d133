/*
 * Forwards the scheme UUID to the MediaDrm wrapper and adds one interface but no methods.
 */
package com.netflix.mediaclient.d;

import android.media.UnsupportedSchemeException;

import java.util.UUID;

public class DrmSessionLayer extends MediaDrmWrapper implements com.netflix.mediaclient.d.b.ParseError {

    DrmSessionLayer(UUID chainId) throws UnsupportedSchemeException {
        super(chainId);
    }

}
