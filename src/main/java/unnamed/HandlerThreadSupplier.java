package unnamed;

import android.os.HandlerThread;

import androidx.media3.common.util.Util;

/**
 * Makes a new thread for an asynchronous codec of one track type: kind 0 the thread its callbacks
 * run on, kind 1 the thread that queues its input.
 */
public final class HandlerThreadSupplier {
    public final int trackType;
    public final int kind;

    public HandlerThreadSupplier(int trackType, int kind) {
        this.trackType = trackType;
        this.kind = kind;
    }

    public Object get() {
        String prefix = kind == 0 ? "ExoPlayer:MediaCodecAsyncAdapter:" : "ExoPlayer:MediaCodecQueueingThread:";
        return new HandlerThread(prefix + Util.getTrackTypeString(trackType));
    }
}
