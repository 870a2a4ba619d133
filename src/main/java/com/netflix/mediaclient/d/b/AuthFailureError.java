package com.netflix.mediaclient.d.b;

/** Marks a DRM wrapper whose release closes the platform's MediaDrm; adds nothing. */
public interface AuthFailureError {
}
