package unnamed;

/**
 * What PlaylistLoadTask 6 hands its consumer. No code of the program builds PlaylistLoadTask 6,
 * and neither its caller nor its name tells which job it runs.
 */
public final class MaintenanceTasks {
    private MaintenanceTasks() {
    }

    // No code of the program builds PlaylistLoadTask 6, the only caller.
    public static Object run() {
        throw new UnsupportedOperationException("MaintenanceTasks.run: not in the first commit");
    }
}
