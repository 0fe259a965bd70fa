package unnamed;

/**
 * A source that loads media ahead of playback: how far it has buffered and loaded, and whether it
 * goes on loading.
 */
public interface LoadableSource {
    long getBufferedPosition();

    boolean isLoading();

    boolean continueLoading(LoadingState loadingState);

    long getNextLoadPosition();

    void reevaluateBuffer(long positionUs);
}
