package unnamed;

/**
 * Tells a video sink listener, on its own executor, that the first frame was rendered (kind 1)
 * or that a frame was dropped (kind 2).
 */
public final class VideoSinkListenerTask implements Runnable {
    public final VideoSizeListener listener;
    public final int kind;

    public VideoSinkListenerTask(VideoSizeListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            listener.onFrameRendered();
        } else {
            listener.onFrameDropped();
        }
    }
}
