package unnamed;

/**
 * A tag write to run: the request id, the song it concerns and the tags to write.
 */
public final class WriteTagAction {
    public final long id;
    public final Object song;
    public final WriteTagInfo info;

    public WriteTagAction(long id, Object song, WriteTagInfo info) {
        this.id = id;
        this.song = song;
        this.info = info;
    }
}
