/*
 * Holds one song as a song action; equality, hash and text come from that song alone.
 */
package unnamed;

/**
 * Shows the details of one song (its file format among them).
 */
public final class PlayNextAction2 implements SongAction {
    public final Song song;

    public PlayNextAction2(Song song) {
        // Calling getClass on a null song throws NullPointerException, so song is never null.
        song.getClass();
        this.song = song;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof PlayNextAction2 && ObjectUtils.areEqual(song, ((PlayNextAction2) o).song));
    }

    @Override
    public final int hashCode() {
        return song.hashCode();
    }

    @Override
    public final String toString() {
        return "PlayNextAction2(song=" + song + ")";
    }
}
