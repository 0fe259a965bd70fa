package unnamed;

/**
 * A track's tags as MusicUtils.toTagFields fills them, in its order: title, artist, album, genre,
 * comment, year, track, then five more fields that it leaves empty except the disc (the ninth).
 */
public final class TagFields {
    public final String[] values;

    public TagFields(String title, String artist, String album, String genre, String comment, String year,
            String track, String field8, String disc, String field10, String field11, String field12) {
        this.values = new String[]{title, artist, album, genre, comment, year, track, field8, disc, field10,
                field11, field12};
    }
}
