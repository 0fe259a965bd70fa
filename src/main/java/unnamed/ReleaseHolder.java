package unnamed;

import java.util.concurrent.Semaphore;

/**
 * The values of ReleaseHolder that DispatchRunnable2 reads.
 */
public class ReleaseHolder {
    public Semaphore semaphore;
}
