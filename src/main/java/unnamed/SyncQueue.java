/*
 * Holds a lock object, a pending list and a closed flag, all exposed through public fields.
 */
package unnamed;

import java.util.ArrayList;

public final class SyncQueue {
    public boolean closed;
    public final Object lock = new Object();
    public final ArrayList pending = new ArrayList();

    public SyncQueue(ExecutionContext context, ThunkDispatcher dispatcher) {
    }
}
