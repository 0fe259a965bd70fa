/*
 * ErrorCallback that forwards each VideoFrameProcessingException unchanged to notifyFailure on the
 * MultiRoleAdapter given at construction.
 */
package unnamed;

import androidx.media3.common.VideoFrameProcessingException;

public final class VideoFrameErrorForwarder implements ErrorCallback {

    public final int index;

    public final MultiRoleAdapter errorListener;

    public VideoFrameErrorForwarder(MultiRoleAdapter errorListener, int i) {
        this.index = i;
        this.errorListener = errorListener;
    }

    @Override
    public final void onError(VideoFrameProcessingException videoFrameProcessingException) {
        int i = this.index;
        this.errorListener.notifyFailure(videoFrameProcessingException);
    }
}
