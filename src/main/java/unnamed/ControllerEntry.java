package unnamed;

/**
 * The values of ControllerEntry that TaskRunnable4 reads.
 */
public class ControllerEntry {
    public ControllerCallbacks callbacks;
}
