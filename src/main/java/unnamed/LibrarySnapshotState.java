package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Guards the library statistics the main screen reports once a process: set when the first
 * screen starts the count, cleared again when the count fails so that a later start retries it.
 */
public final class LibrarySnapshotState {
    public static final AtomicBoolean inProgress = new AtomicBoolean(false);

    private LibrarySnapshotState() {
    }
}
