package unnamed;

/**
 * The values of WorkSettings that MusicUtils reads.
 */
public class WorkSettings {
    public TimeSource clock;

    public Object taskExecutor;
}
