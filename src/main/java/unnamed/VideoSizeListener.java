package unnamed;

import androidx.media3.exoplayer.video.VideoSink;

/**
 * The listener of the video sink copy: the first frame rendered, a frame dropped, a new video
 * size and a sink error.
 */
public interface VideoSizeListener {
    void onError(VideoSink.VideoSinkException p0);

    void onVideoSizeChanged(FrameSize p0);

    void onFrameRendered();

    void onFrameDropped();
}
