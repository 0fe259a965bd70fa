package unnamed;

/**
 * A tag write to run: the request id, the edit request it concerns (the songs and which tags) and
 * the tag values to write.
 */
public final class WriteTagAction {
    public final long id;
    public final Object song;
    public final TagValues info;

    public WriteTagAction(long id, Object song, TagValues info) {
        this.id = id;
        this.song = song;
        this.info = info;
    }
}
