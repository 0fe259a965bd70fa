package unnamed;

/**
 * A party waiting on a channel cell; told of the segment node and cell index it waits in, so that
 * a cancellation can clear that cell.
 */
public interface ProgressListener {
    void onProgress(TrackedNode node, int index);
}
