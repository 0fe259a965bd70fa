package unnamed;

/**
 * The values of RefreshController that TaskDispatcher and ValueSetterRunnable read.
 */
public class RefreshController {
    public Object active;

    public int intervalMillis;

    public RefreshTimer timer;

    public Object updatePending;
}
