package unnamed;

/**
 * The values of FlushState that DispatchRunnable2 reads.
 */
public class FlushState {
    public GuardState guard;

    public Object pending;
}
