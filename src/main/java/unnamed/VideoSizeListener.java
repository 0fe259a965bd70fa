package unnamed;

import androidx.media3.exoplayer.video.VideoSink;

/**
 * The VideoSizeListener contract that BackgroundTask5, DispatchRunnable6 and VideoSinkListenerTask call: only those members.
 */
public interface VideoSizeListener {
    void onError(VideoSink.VideoSinkException p0);

    void onVideoSizeChanged(FrameSize p0);

    void onFrameRendered();

    void onFrameDropped();
}
