package unnamed;

import android.content.Context;

import androidx.media3.common.VideoFrameProcessingException;

/**
 * Stands in for media3-effect's engine: makes the frame processor of one video input.
 */
public interface VideoFrameProcessorFactory {
    VideoFrameProcessorProduct createProcessor(Context context, VersionCompat debugViewProvider, ColorProfile outputColorInfo, boolean renderFramesAutomatically, MultiRoleAdapter listener) throws VideoFrameProcessingException;
}
