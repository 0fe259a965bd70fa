package unnamed;

/**
 * The values of MediaEventDispatcher that TaskRunnable4 reads.
 */
public class MediaEventDispatcher {
    public Object periodId;

    public Object windowIndex;
}
