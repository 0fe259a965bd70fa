package unnamed;

/**
 * The VideoSizeListener contract that BackgroundTask5 and DispatchRunnable6 call: only those members.
 */
public interface VideoSizeListener {
    void onError(VideoSink$VideoSinkException p0);

    void onVideoSizeChanged(FrameSize p0);
}
