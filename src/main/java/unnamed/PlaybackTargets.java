package unnamed;

/**
 * The target that stands for every playable item of the screen: what a detail hero's play
 * buttons and the playback actions route act on. There is one instance.
 */
public final class PlaybackTargets implements MediaTarget {
    public static final PlaybackTargets INSTANCE = new PlaybackTargets();

    private PlaybackTargets() {
    }

    @Override
    public String toString() {
        return "PlaybackTargets";
    }
}
