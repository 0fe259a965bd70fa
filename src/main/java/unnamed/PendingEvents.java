package unnamed;

/**
 * The values of PendingEvents that DispatchRunnable2 reads.
 */
public class PendingEvents {
    public Object pending;

    public int resolved;
}
