package unnamed;

/**
 * A sink that buffers what is written to it until flushed.
 */
public interface BufferedSink {
    /** Writes out everything buffered. */
    void flush();
}
