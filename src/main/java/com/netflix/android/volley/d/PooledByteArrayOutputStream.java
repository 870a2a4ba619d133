/*
 * A ByteArrayOutputStream whose backing arrays are taken from a shared ByteArrayPool and handed
 * back to it when they grow, close or finalize, so repeated buffering can reuse arrays.
 */
package com.netflix.android.volley.d;

import com.android.volley.toolbox.ByteArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PooledByteArrayOutputStream extends ByteArrayOutputStream {
    private final ByteArrayPool pool;

    public PooledByteArrayOutputStream(ByteArrayPool byteArrayPool, int size) {
        this.pool = byteArrayPool;
        // Requests at least 256 bytes, even when a smaller size is asked for.
        this.buf = byteArrayPool.getBuf(Math.max(size, 256));
    }

    private void ensureCapacity(int min) {
        if (this.count + min > this.buf.length) {
            // Requests double the needed size to leave room for later writes: 300 bytes held in a
            // 512-byte array plus a 300-byte write asks for 1200. The held bytes are copied before
            // the old array goes back to the pool.
            byte[] bArr = this.pool.getBuf((this.count + min) << 1);
            System.arraycopy(this.buf, 0, bArr, 0, this.count);
            this.pool.returnBuf(this.buf);
            this.buf = bArr;
        }
    }

    public final void close() throws IOException {
        this.pool.returnBuf(this.buf);
        // Dropping the reference keeps this stream from holding an array that is back in the pool.
        this.buf = null;
        super.close();
    }

    public final void finalize() {
        this.pool.returnBuf(this.buf);
    }

    public final synchronized void write(int oneByte) {
        ensureCapacity(1);
        super.write(oneByte);
    }

    public final synchronized void write(byte[] buffer, int offset, int len) {
        ensureCapacity(len);
        super.write(buffer, offset, len);
    }
}
