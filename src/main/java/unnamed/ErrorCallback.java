package unnamed;

import androidx.media3.common.VideoFrameProcessingException;

/**
 * Told of an error while video frames are processed.
 */
public interface ErrorCallback {
    void onError(VideoFrameProcessingException exception);
}
