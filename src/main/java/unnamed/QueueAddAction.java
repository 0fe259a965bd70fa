/*
 * Wraps one required song as a value: equality and hash code follow the song alone, so two actions
 * for the same song compare equal.
 */
package unnamed;

/**
 * Shares one song's file.
 */
public final class QueueAddAction implements SongAction {
    public final Song song;

    public QueueAddAction(Song song) {
        // Fails with NullPointerException on a null song, before any field is set.
        song.getClass();
        this.song = song;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof QueueAddAction && ObjectUtils.areEqual(song, ((QueueAddAction) o).song));
    }

    @Override
    public final int hashCode() {
        return song.hashCode();
    }

    @Override
    public final String toString() {
        return "QueueAddAction(song=" + song + ")";
    }
}
