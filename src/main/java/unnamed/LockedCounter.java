/*
 * An int count that starts at zero, paired with its own ReentrantLock; nothing in the class takes
 * the lock around count.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class LockedCounter {
    public final ReentrantLock lock;
    public int count;

    public LockedCounter() {
        this.lock = new ReentrantLock();
    }
}
