/*
 * Subclass that adds no behavior; its constructor only forwards the scheme UUID upward.
 */
package com.netflix.mediaclient.d;

import android.media.UnsupportedSchemeException;

import java.util.UUID;

public class DrmSessionExtension extends DrmSessionLayer {

    DrmSessionExtension(UUID chainId) throws UnsupportedSchemeException {
        super(chainId);
    }
}
