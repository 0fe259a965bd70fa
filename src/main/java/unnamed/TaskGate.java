package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The gate of MaintenanceTask 6: a job that runs once at a time, its in-flight flag cleared when it
 * ends. No code of the program builds MaintenanceTask 6 or says which job it runs.
 */
public final class TaskGate {
    public static final AtomicBoolean inFlight = new AtomicBoolean(false);

    private TaskGate() {
    }

    // No code of the program builds MaintenanceTask 6, the only caller.
    public static void execute() {
        throw new UnsupportedOperationException("TaskGate.execute: not in the first commit");
    }
}
