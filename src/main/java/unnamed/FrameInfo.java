package unnamed;

/**
 * Stands in for media3-effect's engine: the size of the frames a GL stage takes or makes.
 */
public final class FrameInfo {
    public final int width;
    public final int height;

    public FrameInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
