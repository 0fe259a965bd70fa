package unnamed;

/**
 * A loader that loads media in sequence: where it would load next and how far it has buffered
 * (Long.MIN_VALUE when it is done), and whether it loads now.
 */
public interface SequenceLoader {
    long getNextLoadPosition();

    boolean isLoading();

    /**
     * Loads on from the given position; true when it made progress.
     */
    boolean continueLoading(LoadingInfo loadingInfo);

    long getBufferedPosition();

    /**
     * Lets the loader drop what it buffered past what it needs at positionUs.
     */
    void reevaluateBuffer(long positionUs);
}
