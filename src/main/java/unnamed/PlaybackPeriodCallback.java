package unnamed;

public interface PlaybackPeriodCallback extends ResultBase {
    /**
     * Called with the period once it is prepared.
     */
    void onResult(PlaybackPeriod item);
}
