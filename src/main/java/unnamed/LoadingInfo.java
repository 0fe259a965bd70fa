package unnamed;

/**
 * What a loader is told when asked to continue loading: the current playback position.
 */
public final class LoadingInfo {
    public final long positionUs;

    public LoadingInfo(long positionUs) {
        this.positionUs = positionUs;
    }
}
