package unnamed;

/**
 * A step run on the GL thread of the video frame processing stand-in.
 */
public interface GlThreadTask {
    void run();
}
