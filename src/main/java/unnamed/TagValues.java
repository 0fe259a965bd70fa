package unnamed;

/**
 * The tag fields the tag editor reads and writes: title, album, artist, album artist, genre,
 * year, track and track total, disc and disc total, lyrics and comment, each as text.
 */
public final class TagValues {
    public final String title;
    public final String album;
    public final String artist;
    public final String albumArtist;
    public final String genre;
    public final String year;
    public final String track;
    public final String trackTotal;
    public final String discNo;
    public final String discTotal;
    public final String lyrics;
    public final String comment;

    public TagValues(String title, String album, String artist, String albumArtist, String genre, String year,
            String track, String trackTotal, String discNo, String discTotal, String lyrics, String comment) {
        this.title = title;
        this.album = album;
        this.artist = artist;
        this.albumArtist = albumArtist;
        this.genre = genre;
        this.year = year;
        this.track = track;
        this.trackTotal = trackTotal;
        this.discNo = discNo;
        this.discTotal = discTotal;
        this.lyrics = lyrics;
        this.comment = comment;
    }

    /** The values as they are written: text trimmed of what tags can't hold, numbers as digits. */
    public TagValues toTagValues() {
        return new TagValues(TagSanitizer.sanitizeText(title), TagSanitizer.sanitizeText(album),
                TagSanitizer.sanitizeText(artist), TagSanitizer.sanitizeText(albumArtist),
                TagSanitizer.sanitizeText(genre), TagSanitizer.sanitizeNumber(year),
                TagSanitizer.sanitizeNumber(track), TagSanitizer.sanitizeNumber(trackTotal),
                TagSanitizer.sanitizeNumber(discNo), TagSanitizer.sanitizeNumber(discTotal),
                TagSanitizer.sanitizeText(lyrics), TagSanitizer.sanitizeText(comment));
    }
}
