package unnamed;

/**
 * The values of LocalWriteStore that TaskRunnable4 reads.
 */
public class LocalWriteStore {
    public Object persistence;
}
