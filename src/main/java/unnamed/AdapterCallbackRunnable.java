package unnamed;

/**
 * Runs once the episode adapter has committed a submitted list: tells the caller, if it asked.
 */
public final class AdapterCallbackRunnable implements Runnable {
    public final PodcastEpisodeAdapter adapter;
    public final VoidCallback onCommitted;
    public final int kind;

    public AdapterCallbackRunnable(PodcastEpisodeAdapter adapter, VoidCallback onCommitted, int kind) {
        this.adapter = adapter;
        this.onCommitted = onCommitted;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (onCommitted != null) {
            onCommitted.call();
        }
    }
}
