package unnamed;

/**
 * Closes the saving progress of a session's write.
 */
public final class DismissSavingEvent implements TagEditEvent {
    public final long trackId;

    public DismissSavingEvent(long trackId) {
        this.trackId = trackId;
    }
}
