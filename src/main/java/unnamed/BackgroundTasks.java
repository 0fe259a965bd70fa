package unnamed;

/**
 * Runs a one-off job on a background thread of its own, named after the job (for example
 * "radio-playlist-list" or "radio-manual-import-m3u"), as MusicUtils starts its
 * "radio-playlist-load" thread.
 */
public final class BackgroundTasks {
    private BackgroundTasks() {
    }

    public static void execute(String name, Runnable task) {
        new Thread(task, name).start();
    }
}
