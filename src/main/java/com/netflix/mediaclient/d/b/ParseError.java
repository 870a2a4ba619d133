package com.netflix.mediaclient.d.b;

/** Marks a DRM wrapper as one layer of the session chain; adds nothing. */
public interface ParseError {
}
