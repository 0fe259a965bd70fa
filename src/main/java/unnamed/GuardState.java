package unnamed;

/**
 * The values of GuardState that DispatchRunnable2 reads.
 */
public class GuardState {
    public Object lock;
}
