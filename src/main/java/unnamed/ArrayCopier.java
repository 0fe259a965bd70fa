package unnamed;

/**
 * The values of ArrayCopier that VersionCompat (an audio sink's configuration: output frame size and
 * track settings) and DrawableResource (a gif frame loader's provider: array recycler and bitmap pool) read.
 */
public class ArrayCopier {
    public int outputFrameSize;

    public Object trackConfig;

    public Object arrayRecycler;

    public Object bitmapPool;
}
