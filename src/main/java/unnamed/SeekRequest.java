package unnamed;

/**
 * The screen effect MediaUtils.createErrorState queues, before its message, when a tag edit ends in
 * an error and its session is dropped: the id the failed edit was known by.
 */
public final class SeekRequest implements LocalMusicEffect {
    public final long id;

    public SeekRequest(long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "SeekRequest(id=" + id + ")";
    }
}
