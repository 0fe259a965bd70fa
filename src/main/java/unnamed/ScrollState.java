package unnamed;

/**
 * The values of ScrollState that PlaybackHelpers and TaskRunnable4 read.
 */
public class ScrollState {
    public String key;

    public int offset;

    public int position;
}
