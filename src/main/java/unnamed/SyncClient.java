package unnamed;

/**
 * The values of SyncClient that TaskRunnable4 and SongListHandler read.
 */
public class SyncClient {
    public StationMenuController controller;

    public TaskQueue queue;
}
