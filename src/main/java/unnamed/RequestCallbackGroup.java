package unnamed;

import java.util.concurrent.Semaphore;

/**
 * Bounds how many requests of a loader run at once; a finished request releases its permit.
 */
public final class RequestCallbackGroup {
    public final Semaphore limiter;

    public RequestCallbackGroup(int maxRequests) {
        this.limiter = new Semaphore(maxRequests);
    }
}
