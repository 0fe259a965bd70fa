package unnamed;

/**
 * The values of TrackInfo that MusicUtils reads.
 */
public class TrackInfo {
    public Object album;

    public Object artist;

    public String comment;

    public int discNumber;

    public Object genre;

    public String title;

    public int trackNumber;

    public int year;
}
