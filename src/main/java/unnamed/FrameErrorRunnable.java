/*
 * Runnable that reports a captured InterruptedException to the owner's listener as a
 * VideoFrameProcessingException, with mode choosing how the exception is built.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.VideoFrameProcessingException;

public final class FrameErrorRunnable implements Runnable {
    public final int mode;
    public final FrameProcessorImpl owner;
    public final InterruptedException error;

    public FrameErrorRunnable(FrameProcessorImpl owner, InterruptedException error, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        InterruptedException error = this.error;
        FrameProcessorImpl owner = this.owner;
        switch (mode) {
            case 0:
                // Mode 0 uses the from factory with C.TIME_UNSET, so no presentation time is
                // attached to the error.
                owner.listener.onError(VideoFrameProcessingException.from(error, C.TIME_UNSET));
                return;
            default:
                // Any non-zero mode wraps the error through the plain constructor instead.
                owner.listener.onError(new VideoFrameProcessingException(error));
                return;
        }
    }
}
