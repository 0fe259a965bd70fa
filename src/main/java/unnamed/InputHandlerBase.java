package unnamed;

/**
 * Stands in for media3-effect's engine: feeds one input's frames to the first GL stage on the processing thread.
 */
public abstract class InputHandlerBase {
    /** The frame-processing thread's executor. */
    public final TaskExecutor executor;

    public InputHandlerBase(TaskExecutor executor) {
        this.executor = executor;
    }

    public abstract void setInputFrameInfo(FrameInfo frameInfo);

    public abstract void setFrameInput(GlResource newInput);

    public abstract void flush();

    /** Nothing is held at this level; subclasses release their own queues first. */
    public synchronized void release() {
    }

    public abstract void onInputReady();

    public abstract void queueInputFrame(VideoFrame frame, boolean isLastFrame);

    public abstract void signalEndOfInput();

    public abstract int getPendingFrameCount();
}
