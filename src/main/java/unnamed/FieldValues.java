package unnamed;

import java.util.Arrays;

/**
 * The tag editor's twelve fields as entered; a blank field is null, meaning "leave as is".
 */
public final class FieldValues {
    public final String title;
    public final String album;
    public final String artist;
    public final String albumArtist;
    public final String genre;
    public final String year;
    public final String track;
    public final String trackTotal;
    public final String disc;
    public final String discTotal;
    public final String lyrics;
    public final String comment;

    public FieldValues(String title, String album, String artist, String albumArtist, String genre, String year,
            String track, String trackTotal, String disc, String discTotal, String lyrics, String comment) {
        this.title = title;
        this.album = album;
        this.artist = artist;
        this.albumArtist = albumArtist;
        this.genre = genre;
        this.year = year;
        this.track = track;
        this.trackTotal = trackTotal;
        this.disc = disc;
        this.discTotal = discTotal;
        this.lyrics = lyrics;
        this.comment = comment;
    }

    /** The number fields (year, track, disc and their totals) hold digits only, when set. */
    public boolean isValid() {
        for (String number : new String[]{year, track, trackTotal, disc, discTotal}) {
            if (number != null && !number.matches("\\d+")) {
                return false;
            }
        }
        return true;
    }

    /** All twelve values in one string, which tells an edit from the tags it started from. */
    public String key() {
        return Arrays.asList(title, album, artist, albumArtist, genre, year, track, trackTotal, disc, discTotal,
                lyrics, comment).toString();
    }
}
