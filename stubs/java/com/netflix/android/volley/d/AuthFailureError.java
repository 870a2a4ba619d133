package com.netflix.android.volley.d;

import com.android.volley.toolbox.ByteArrayPool;

/**
 * Stand-in for the maker's Volley fork: the pool of byte buffers that PooledByteArrayOutputStream draws on (the
 * served Volley 1.2.1 one).
 */
public class AuthFailureError extends ByteArrayPool {
    public AuthFailureError(int sizeLimit) {
        super(sizeLimit);
    }

    /** A buffer of at least the given length. */
    public byte[] ParseError(int length) {
        return getBuf(length);
    }

    /** Gives a buffer back to the pool. */
    public void NetworkError(byte[] buffer) {
        returnBuf(buffer);
    }
}
