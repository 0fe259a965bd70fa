package unnamed;

import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.util.GlUtil;

/**
 * A step run on the frame-processing thread; it may fail with a GL or frame-processing error.
 */
public interface ProcessingTask {
    void run() throws GlUtil.GlException, VideoFrameProcessingException;
}
