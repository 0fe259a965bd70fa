package unnamed;

/**
 * The values of TrackInfo that MusicUtils reads.
 */
public class TrackInfo {
    public Named album;

    public Named artist;

    public String comment;

    public int discNumber;

    public Named genre;

    public String title;

    public int trackNumber;

    public int year;

    /** The track's artist, album or genre, of which MusicUtils reads the name. */
    public static class Named {
        public String name;
    }
}
