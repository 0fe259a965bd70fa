package unnamed;

import java.util.ArrayDeque;

/**
 * Stands in for media3-effect's engine: the frames waiting for the next GL stage, which takes them unchanged.
 */
public final class FrameQueue {
    public final GlContextHolder glContext;
    public final GlResource consumer;
    public final TaskExecutor executor;
    /** Frames not yet taken by the consumer. */
    public final Object pending = new ArrayDeque();
    /** The size of the frames that come in. */
    public FrameInfo frameInfo;

    public FrameQueue(GlContextHolder glContext, GlResource consumer, TaskExecutor executor) {
        this.glContext = glContext;
        this.consumer = consumer;
        this.executor = executor;
    }

    /** Drops the waiting frames and flushes the consumer. */
    public synchronized void flush() {
        ((ArrayDeque) pending).clear();
        consumer.flush();
    }

    /** Tells the consumer that this input ended. */
    public synchronized void signalEndOfInput() {
        consumer.stop();
    }

    public synchronized void release() {
        ((ArrayDeque) pending).clear();
    }
}
