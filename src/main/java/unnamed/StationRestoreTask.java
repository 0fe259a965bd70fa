package unnamed;

/**
 * The values of StationRestoreTask that DispatchRunnable5 reads.
 */
public class StationRestoreTask {
    public Object loader;
}
