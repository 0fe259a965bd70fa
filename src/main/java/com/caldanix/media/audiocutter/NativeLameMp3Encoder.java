/*
 * Wraps a native MP3 encoder behind a long handle: the constructor creates it, encodeInterleaved
 * and flush pass the handle to native calls, and close frees it and zeroes the handle. A zero
 * handle marks the encoder closed; a second close does nothing, and encode or flush on a closed
 * encoder call Checks.error instead of native code.
 */
package com.caldanix.media.audiocutter;

import java.io.Closeable;

import unnamed.Checks;

// com.caldanix.media.audiocutter.NativeLameMp3Encoder:
final class NativeLameMp3Encoder implements Closeable {
    public long nativeHandle;

    static {
        System.loadLibrary("audiocutter_lame");
    }

    public NativeLameMp3Encoder(int sampleRate, int channels) {
        // Fixed settings of 192 kbps and quality 5 are passed to nativeInit.
        nativeHandle = nativeInit(sampleRate, channels, 192, 5);
    }

    @Override
    public final void close() {
        if (nativeHandle != 0L) {
            nativeClose(nativeHandle);
            nativeHandle = 0L;
        }
    }

    public final int encodeInterleaved(short[] samples, int frames, byte[] output) {
        long handle = nativeHandle;
        if (handle != 0L) {
            return nativeEncodeInterleaved(handle, samples, frames, output);
        }
        Checks.error("LAME encoder is closed");
        return 0;
    }

    public final int flush(byte[] output) {
        long handle = nativeHandle;
        if (handle != 0L) {
            return nativeFlush(handle, output);
        }
        Checks.error("LAME encoder is closed");
        return 0;
    }

    private static native void nativeClose(long handle);

    private static native int nativeEncodeInterleaved(long handle, short[] samples, int frames, byte[] output);

    private static native int nativeFlush(long handle, byte[] output);

    private static native long nativeInit(int sampleRate, int channels, int bitrateKbps, int quality);
}
