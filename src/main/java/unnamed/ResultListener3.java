package unnamed;

public interface ResultListener3 extends ResultBase {
    /**
     * Called with the period once it is prepared.
     */
    void onResult(PlaybackPeriod item);
}
