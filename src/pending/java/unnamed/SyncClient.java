package unnamed;

/**
 * The values of SyncClient that TaskRunnable4 reads.
 */
public class SyncClient {
    public StationMenuController controller;
}
