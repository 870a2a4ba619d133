/*
 * Throttles how fast bytes are read through wrapped input streams, using one process-wide rate
 * limit. The static method NetworkError(long) sets the limit in bits per second. wrap returns the
 * stream unchanged while no limit is set, so the limit has to be set before streams are wrapped.
 * All wrapped streams add to the same static burst and one-second window counters under a single
 * lock, so a read on one stream can sleep because of reads on another. Only read(byte[]) is
 * metered; every other method goes straight to the wrapped stream.
 */
package com.netflix.android.volley.d;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public final class NetworkError extends InputStream {
    /**
     * -1 means no limit; any other value is the limit in bytes per second, shared by every wrapped
     * stream.
     */
    private static long limitBytesPerSecond = -1;
    private static long burstBytes = -(25 / TimeUnit.SECONDS.toMillis(1));
    private static long bytesInBurst = 0;
    private static long burstStartMillis = 0;
    private static final Object lock = new Object();
    private static long windowStartMillis = 0;
    private static long bytesInWindow = 0;
    private final InputStream in;

    private NetworkError(InputStream in) {
        this.in = in;
    }

    public static InputStream wrap(InputStream in) {
        if (limitBytesPerSecond == -1) {
            return in;
        }
        return new NetworkError(in);
    }

    /**
     * Converts bits to bytes and sizes a burst as 25 ms of data at that rate: 800000 bits/s gives
     * 100000 bytes/s and a 2500-byte burst. Passing -1 clears the limit but leaves burstBytes
     * unchanged.
     */
    public static void NetworkError(long bitsPerSecond) {
        if (bitsPerSecond != -1) {
            limitBytesPerSecond = bitsPerSecond / 8;
            burstBytes = (limitBytesPerSecond * 25) / TimeUnit.SECONDS.toMillis(1);
        } else {
            limitBytesPerSecond = -1;
        }
    }

    public final int available() throws IOException {
        return this.in.available();
    }

    public final void close() throws IOException {
        this.in.close();
    }

    public final synchronized void mark(int readlimit) {
        this.in.mark(readlimit);
    }

    public final boolean markSupported() {
        return this.in.markSupported();
    }

    public final int read() throws IOException {
        return this.in.read();
    }

    // Sleeps once a burst (25 ms worth of data at the limit) is exceeded faster than allowed,
    // unless the rate over the current one-second window is still within the limit.
    public final int read(byte[] bArr) throws IOException {
        int read = this.in.read(bArr);
        if (read < 0) {
            return read;
        }
        // The limit is checked again on each read, so clearing it after wrapping stops metering
        // for streams that are already wrapped.
        if (limitBytesPerSecond == -1) {
            return read;
        }
        synchronized (lock) {
            long currentTimeMillis = System.currentTimeMillis();
            bytesInWindow += (long) read;
            bytesInBurst += (long) read;
            if (burstStartMillis == 0) {
                burstStartMillis = currentTimeMillis;
            }
            if (bytesInBurst > burstBytes) {
        		Long.valueOf(bytesInBurst);
        		Long.valueOf(burstBytes);
                long currentTimeMillis2 = System.currentTimeMillis();
                long j = currentTimeMillis2 - burstStartMillis;
                // The sleep is the time the burst should have taken minus the time it actually
                // took: 5000 bytes against a 2500-byte burst should take 50 ms, so after 10 ms it
                // sleeps 40 ms.
                long j2 = ((25 * bytesInBurst) / burstBytes) - j;
                long j3 = currentTimeMillis2 - windowStartMillis;
                // No sleep is needed when the average rate over the current window is within the
                // limit; for example, 5000 bytes in 100 ms is 50000 bytes/s, which is under a
                // 100000 bytes/s limit.
                if (j3 > 0 && bytesInWindow > 0 && ((1000 * bytesInWindow) / j3 <= limitBytesPerSecond)) {
                    j2 = 0;
                }
        		Long.valueOf(j);
        		Long.valueOf(j2);
                try {
            		Long.valueOf(j2);
                    if (j2 > 0) {
                        Thread.sleep(j2);
                    }
                } catch (InterruptedException e) {
                	e.printStackTrace();
                	// Sets the interrupt flag again so callers can still see it; the bytes already
                	// read are returned anyway.
                	Thread.currentThread().interrupt();
                }
                bytesInBurst = 0;
                burstStartMillis = 0;
            }
            currentTimeMillis = System.currentTimeMillis();
            // windowStartMillis starts at 0, so the first metered read always opens the first
            // window.
            if (currentTimeMillis - windowStartMillis >= 1000) {
                windowStartMillis = currentTimeMillis;
                bytesInWindow = 0;
            }
        }
        return read;
    }

    public final int read(byte[] bArr, int i, int i2) throws IOException {
        return this.in.read(bArr, i, i2);
    }

    public final synchronized void reset() throws IOException {
        this.in.reset();
    }

    public final long skip(long j) throws IOException {
        return this.in.skip(j);
    }

    public final String toString() {
        return this.in.toString();
    }
}
