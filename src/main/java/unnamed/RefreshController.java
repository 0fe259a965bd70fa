package unnamed;

/**
 * The values of RefreshController that TaskDispatcher and ValueSetterRunnable read.
 */
public class RefreshController {
    public Object active;

    public int intervalMillis;

    public RefreshTimer timer;

    public Object updatePending;

    // TaskDispatcher kind 17 calls this; no code of the program builds that kind.
    public void refresh(boolean force) {
        throw new UnsupportedOperationException("RefreshController.refresh: not in the first commit");
    }
}
