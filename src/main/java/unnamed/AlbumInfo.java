package unnamed;

/**
 * Album or artist reference read from the media store: its id and name, and for an album its
 * artist id and album name.
 */
public class AlbumInfo {
    public Long id;
    public String name;
    public String artistId;
    public String albumName;
}
