package unnamed;

/**
 * The values of TaskHost that SessionTask and SongListHandler read.
 */
public class TaskHost {
    public Object executor;

    public Object queue;
}
