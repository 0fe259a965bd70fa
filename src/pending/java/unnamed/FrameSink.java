package unnamed;

/**
 * Frame destination with a listener, a window size and a flush/close lifecycle.
 */
public interface FrameSink {
    FrameSink setListener(FrameListener listener);

    void setWindowSize(int size);

    void write(FramePayload payload);

    void close();

    void flush();

    boolean isClosed();
}
