package unnamed;

/**
 * Whether a notification update is running (busy) and whether another is waiting (pending), so
 * that updates in quick succession collapse into one.
 */
public final class ThrottleState {
    public boolean busy;
    public boolean pending;
    /** Key of the metadata the notification last showed, so an unchanged refresh can be skipped. */
    public volatile String lastKey = "";
}
