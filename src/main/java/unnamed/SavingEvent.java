package unnamed;

/**
 * Shows the saving progress of a session's write.
 */
public final class SavingEvent implements TagEditEvent {
    public final long trackId;

    public SavingEvent(long trackId) {
        this.trackId = trackId;
    }
}
