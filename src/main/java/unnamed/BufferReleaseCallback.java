package unnamed;

/**
 * What becomes of one decoded video buffer: rendered for display at a given time, or dropped.
 */
public interface BufferReleaseCallback {
    void renderAt(long releaseTimeNs);

    void drop();
}
