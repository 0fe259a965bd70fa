package unnamed;

/**
 * The values of ReleaseHolder that DispatchRunnable2 reads.
 */
public class ReleaseHolder {
    public Object semaphore;
}
