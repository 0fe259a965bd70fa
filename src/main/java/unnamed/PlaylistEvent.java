package unnamed;

/**
 * A message the radio playlist screen shows after a playlist action.
 */
public final class PlaylistEvent {
    public final String message;

    public PlaylistEvent(String message) {
        this.message = message;
    }
}
