package com.b.a;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * AES decryption as an input stream.
 * <p/>
 * This is a pure Java implementation of the AES decryption rounds.
 */
public final class ParseError extends FilterInputStream {
    /** Inverse S-Box */
    private static final byte[] invSBox = AuthFailureError.ParseError;
    /** Sub-tables for Rijndael's round function */
    private static final int[] table0 = AuthFailureError.AuthFailureError;
    private static final int[] table1 = AuthFailureError.NoConnectionError;
    private static final int[] table2 = AuthFailureError.NetworkError;
    private static final int[] table3 = AuthFailureError.JSONException;
    /** Intermediate cipher state */
    private final int[] state = new int[4];
    /** Expanded round keys used for decryption */
    private final int[] roundKeys;
    /** Inverted column indices used in the rounds */
    private final byte[][] invIndex;
    /** Bytes read */
    private final byte[] block = new byte[16];
    /** Decrypted block */
    private final byte[] outBlock = new byte[16];
    /** How many rounds */
    private final int rounds;
    /** Fetched but not yet decrypted */
    private int pendingByte = Integer.MAX_VALUE;
    private int blockPos = 16; // block[16] is invalid
    private int blockLength = 16;

    /**
     * Creates a new AES decryptor instance.
     *
     * @param is        The input stream the encrypted data
     * @param rounds    The number of rounds
     * @param key       The key the round keys are expanded from
     * @param tiInvIndex The index tables to invert
     */
    public ParseError(final InputStream is, final int rounds, final byte[] key, final byte[][] tiInvIndex) {
        super(is);

        this.rounds = rounds;
        roundKeys = AuthFailureError.JSONException(key, rounds);
        invIndex = invertTables(tiInvIndex);
    }

    /**
     * Builds the inverse of each row's permutation: if row i maps n to p, the result maps p back
     * to n, so {1,2,3,0} becomes {3,0,1,2}. Each row must hold every index 0..length-1 once. An
     * out-of-range entry throws, and a repeated one leaves a slot at zero.
     */
    private static byte[][] invertTables(final byte[][] debugTiInvIndex) {
        final byte[][] invIndex = new byte[debugTiInvIndex.length][];
        for (int i = 0; i < debugTiInvIndex.length; i++) {
            invIndex[i] = new byte[debugTiInvIndex[i].length];
            for (int n = 0; n < debugTiInvIndex[i].length; n++) {
                invIndex[i][debugTiInvIndex[i][n]] = (byte) n;
            }
        }
        return invIndex;
    }

    /**
     * Pre-fetches the next byte and decrypts the current block.
     *
     * @return The block length
     * @throws java.io.IOException Something went wrong reading the next block
     */
    private int fillBlock() throws IOException {
        // MAX_VALUE marks that no lookahead byte has been fetched yet. This is only true before
        // the first block.
        if (pendingByte == Integer.MAX_VALUE) {
            pendingByte = in.read();
        }
        // A new block is decrypted only after all 16 bytes of the current one are consumed. An
        // empty input, or one ending mid-block, throws IllegalStateException instead of returning
        // -1.
        if (blockPos == 16) {
            block[0] = (byte) pendingByte;
            if (pendingByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            // we need to do this rather than a single read(block, 1, 15)
            // because the InputStream specs does not guarantee the read
            // call will block waiting for bytes except for the case where
            // no bytes at all have been read
            int pos = 1;
            while (true) {
                final int length = in.read(block, pos, 16 - pos);
                if (length <= 0) {
                    break;
                }
                pos += length;
                if (pos >= 16) {
                    break;
                }
            }
            if (pos < 16) {
                throw new IllegalStateException("unexpected block size");
            }
            decryptBlock(block, outBlock);
            // One byte of lookahead is needed to tell whether the block just decrypted is the last
            // one.
            pendingByte = in.read();
            blockPos = 0;
            // In the last block, the final decrypted byte counts the trailing bytes to drop. A
            // value of 4 leaves 12 readable bytes.
            blockLength = pendingByte < 0 ? 16 - (outBlock[15] & 0xFF) : 16;
        }
        return blockLength;
    }

    /**
     * Decrypts an input block into the specified output buffer.
     *
     * @param input  The encrypted block
     * @param output The decrypted block
     */
    private void decryptBlock(final byte[] input, final byte[] output) {
        // Bytes are packed big-endian. The first byte needs no mask because its sign bits shift
        // out past bit 31.
        state[0] = (input[0] << 24 | (input[1] & 0xFF) << 16 | (input[2] & 0xFF) << 8 | input[3] & 0xFF) ^ roundKeys[0];
        state[1] = (input[4] << 24 | (input[5] & 0xFF) << 16 | (input[6] & 0xFF) << 8 | input[7] & 0xFF) ^ roundKeys[1];
        state[2] = (input[8] << 24 | (input[9] & 0xFF) << 16 | (input[10] & 0xFF) << 8 | input[11] & 0xFF) ^ roundKeys[2];
        state[3] = (input[12] << 24 | (input[13] & 0xFF) << 16 | (input[14] & 0xFF) << 8 | input[15] & 0xFF) ^ roundKeys[3];

        // Round keys are used four words at a time: four before the loop, four per round, and four
        // at the end. That is 4 * (rounds + 1) words, so 44 for 10 rounds.
        int n = 4;
        for (int round = 1; round < rounds; n += 4, round++) {
            // The new words go into a local array first because each one reads the other columns
            // of the old state. Writing them in place would corrupt later words.
            final int[] state = {table0[this.state[invIndex[0][0]] >>> 24] ^ table1[this.state[invIndex[1][0]] >>> 16 & 0xFF] ^ table2[this.state[invIndex[2][0]] >>> 8 & 0xFF] ^ table3[this.state[invIndex[3][0]] & 0xFF] ^ roundKeys[n],
                    table0[this.state[invIndex[0][1]] >>> 24] ^ table1[this.state[invIndex[1][1]] >>> 16 & 0xFF] ^ table2[this.state[invIndex[2][1]] >>> 8 & 0xFF] ^ table3[this.state[invIndex[3][1]] & 0xFF] ^ roundKeys[n + 1],
                    table0[this.state[invIndex[0][2]] >>> 24] ^ table1[this.state[invIndex[1][2]] >>> 16 & 0xFF] ^ table2[this.state[invIndex[2][2]] >>> 8 & 0xFF] ^ table3[this.state[invIndex[3][2]] & 0xFF] ^ roundKeys[n + 2],
                    table0[this.state[invIndex[0][3]] >>> 24] ^ table1[this.state[invIndex[1][3]] >>> 16 & 0xFF] ^ table2[this.state[invIndex[2][3]] >>> 8 & 0xFF] ^ table3[this.state[invIndex[3][3]] & 0xFF] ^ roundKeys[n + 3]};
            System.arraycopy(state, 0, this.state, 0, 4);
        }
        // The last round uses only the inverse S-box, without the mixing tables. The byte cast
        // keeps the low eight bits, so the key word needs no mask.
        output[0] = (byte) ((invSBox[this.state[invIndex[0][0]] >>> 24] ^ roundKeys[n] >>> 24));
        output[1] = (byte) ((invSBox[this.state[invIndex[1][0]] >>> 16 & 0xFF] ^ roundKeys[n] >>> 16));
        output[2] = (byte) ((invSBox[this.state[invIndex[2][0]] >>> 8 & 0xFF] ^ roundKeys[n] >>> 8));
        output[3] = (byte) ((invSBox[this.state[invIndex[3][0]] & 0xFF] ^ roundKeys[n++]));
        output[4] = (byte) ((invSBox[this.state[invIndex[0][1]] >>> 24] ^ roundKeys[n] >>> 24));
        output[5] = (byte) ((invSBox[this.state[invIndex[1][1]] >>> 16 & 0xFF] ^ roundKeys[n] >>> 16));
        output[6] = (byte) ((invSBox[this.state[invIndex[2][1]] >>> 8 & 0xFF] ^ roundKeys[n] >>> 8));
        output[7] = (byte) ((invSBox[this.state[invIndex[3][1]] & 0xFF] ^ roundKeys[n++]));
        output[8] = (byte) ((invSBox[this.state[invIndex[0][2]] >>> 24] ^ roundKeys[n] >>> 24));
        output[9] = (byte) ((invSBox[this.state[invIndex[1][2]] >>> 16 & 0xFF] ^ roundKeys[n] >>> 16));
        output[10] = (byte) ((invSBox[this.state[invIndex[2][2]] >>> 8 & 0xFF] ^ roundKeys[n] >>> 8));
        output[11] = (byte) ((invSBox[this.state[invIndex[3][2]] & 0xFF] ^ roundKeys[n++]));
        output[12] = (byte) ((invSBox[this.state[invIndex[0][3]] >>> 24] ^ roundKeys[n] >>> 24));
        output[13] = (byte) ((invSBox[this.state[invIndex[1][3]] >>> 16 & 0xFF] ^ roundKeys[n] >>> 16));
        output[14] = (byte) ((invSBox[this.state[invIndex[2][3]] >>> 8 & 0xFF] ^ roundKeys[n] >>> 8));
        output[15] = (byte) ((invSBox[this.state[invIndex[3][3]] & 0xFF] ^ roundKeys[n]));
    }

    /**
     * Returns an estimate of the number of bytes available. This method
     * calculates that estimate from available data in current block.
     *
     * @return An estimate of bytes available
     * @throws java.io.IOException Something went wrong reading the next block
     */
    @Override
    public final int available() throws IOException {
        // This may block while it reads and decrypts the next block.
        fillBlock();
        return blockLength - blockPos;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public final void close() throws IOException {
        super.close();
    }

    /**
     * {@inheritDoc}.<br/>
     * Implementation does nothing.
     */
    @Override
    public final synchronized void mark(final int readlimit) {
    }

    /**
     * {@inheritDoc}.<br/>
     * Returns always false as this is unsupported.
     */
    @Override
    public final boolean markSupported() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int read() throws IOException {
        fillBlock();
        // blockPos reaching blockLength means the last block has been used up. blockPos is not
        // advanced further after that.
        return blockPos >= blockLength ? -1 : outBlock[blockPos++] & 255;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int read(final byte block[]) throws IOException {
        return read(block, 0, block.length);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int read(final byte b[], final int off, final int len) throws IOException {
        for (int i = off, max = off + len; i < max; i++) {
            fillBlock();
            if (blockPos >= blockLength) {
                // i - off bytes were copied. The method returns -1 only when none were copied.
                return i == off ? -1 : len - (max - i);
            }
            b[i] = outBlock[blockPos++];
        }
        return len;
    }

    /**
     * {@inheritDoc}.<br/>
     * Implementation does nothing.
     */
    @Override
    public final synchronized void reset() throws IOException {
    }

    /**
     * {@inheritDoc}.<br/>
     * <p/>
     * Bytes skipped, at a maximum {@code n}.
     */
    @Override
    public final long skip(final long n) throws IOException {
        long skipped;
        // Skipping decrypts byte by byte. It returns fewer than n at end of stream, and 0 for a
        // negative n.
        for (skipped = 0; skipped < n; skipped++) {
            if (read() == -1) {
                return skipped;
            }
        }
        return skipped;
    }
}
