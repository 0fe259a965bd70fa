package unnamed;

/**
 * Callback with paired attach and detach calls and a runnable factory for tasks.
 */
public interface SongSourceCallback extends BaseCallback {
    void attach(Status2 param);

    void detach(Status2 param);

    Runnable createRunnable(Task3 param);
}
