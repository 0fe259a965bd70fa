package unnamed;

/**
 * The values of ScrollPositionRestorer that TaskRunnable4 reads.
 */
public class ScrollPositionRestorer {
    public Object pendingState;

    public Object positionForKey;
}
