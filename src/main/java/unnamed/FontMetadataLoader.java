package unnamed;

/**
 * The values of FontMetadataLoader that TaskRunnable4 reads.
 */
public class FontMetadataLoader {
    public Object executor;

    public Object lock;
}
