package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The work processor: its database, the runners of the work now executing by work spec id, and
 * the listeners told when a work ends. Guarded by lock.
 */
public final class WorkContext {
    public final Object lock = new Object();
    public final ArrayList listeners = new ArrayList();
    public final HashMap<String, WorkerRunner> workers = new HashMap<>();
    public final WorkDatabase database;

    public WorkContext(WorkDatabase database) {
        this.database = database;
    }

    public final WorkerRunner findWorker(String workSpecId) {
        return workers.get(workSpecId);
    }

    public final WorkerRunner removeWorker(String workSpecId) {
        return workers.remove(workSpecId);
    }
}
