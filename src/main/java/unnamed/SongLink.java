package unnamed;

/**
 * Where a song row's art is looked up when its uri gives none: the song.
 */
public final class SongLink {
    public final Song song;

    public SongLink(Song song) {
        this.song = song;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SongLink && song.equals(((SongLink) other).song);
    }

    @Override
    public int hashCode() {
        return song.hashCode();
    }
}
