package unnamed;

/**
 * A one-off message for the radio playlist screen ("Deleted", "Delete failed", "Failed to load
 * playlists"), sent on the view model's refresh flow and shown as a toast.
 */
public final class RadioPlaylistEvent {
    public final String message;

    public RadioPlaylistEvent(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "RadioPlaylistEvent(message=" + message + ")";
    }
}
