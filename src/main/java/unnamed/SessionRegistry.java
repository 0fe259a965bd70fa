package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The open sessions, by id, guarded by lock.
 */
public final class SessionRegistry {
    public final ReentrantLock lock = new ReentrantLock();
    public final LinkedHashMap sessions = new LinkedHashMap();
}
