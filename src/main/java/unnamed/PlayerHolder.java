package unnamed;

/**
 * Holds the shared provider of the radio player (RadioStationStore.playbackStateCode).
 */
public final class PlayerHolder {
    public static final PlayerProvider provider = new PlayerProvider();

    private PlayerHolder() {
    }
}
