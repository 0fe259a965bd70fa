package unnamed;

import java.util.regex.Matcher;

public abstract class ArtworkUtils {

    /**
     * Matches a "<w>x<h>" size followed by a file name ending in jpg, jpeg, png or webp. The match
     * must sit at the end of the string or before ? or #. Group 3 keeps the file-name suffix.
     */
    public static final xh5 sizePattern = new xh5("(\\d+)x(\\d+)([^/?#]*\\.(?:jpg|jpeg|png|webp))(?=$|[?#])", 0);

    /**
     * Null or blank input gives "". URLs without "mzstatic.com" come back trimmed but otherwise
     * unchanged. Example with size 600: ".../100x100bb.jpg" becomes ".../600x600bb.jpg".
     */
    public static String resizeArtworkUrl(int i2, String str) {
        String trimmed;
        if (str != null) {
            trimmed = StringUtils.trim(str).toString();
        } else {
            trimmed = null;
        }
        if (trimmed == null) {
            trimmed = "";
        }
        if (!StringUtils.isBlank(trimmed) && StringUtils.contains(trimmed, "mzstatic.com", true)) {
            Matcher matcher = sizePattern.i.matcher(trimmed);
            int start = 0;
            y83 match = StationPlaybackUtils.findMatch(matcher, 0, trimmed);
            if (match == null) {
                return trimmed.toString();
            }
            int length = trimmed.length();
            StringBuilder sb = new StringBuilder(length);
            // Replace each "<w>x<h>" size segment with the requested square size
            do {
                Matcher current = match.a;
                sb.append(trimmed, start, MusicUtils.rangeUntil(current.start(), current.end()).first);
                sb.append((CharSequence) (i2 + "x" + i2 + ((x83) match.a()).get(3)));
                // The rangeUntil last + 1 equals the match end, so copying resumes right after the
                // replaced text.
                start = MusicUtils.rangeUntil(current.start(), current.end()).last + 1;
                match = match.b();
            } while (start < length && match != null);
            // Copies any text after the last match.
            if (start < length) {
                sb.append(trimmed, start, length);
            }
            return sb.toString();
        }
        return trimmed;
    }

    /**
     * The three option builders differ only in the square size: 600, 240 or 128.
     */
    public static final ImageOptions createLargeOptions() {
        return (ImageOptions) ((ImageOptions) ((ImageOptions) ((ImageOptions) new ImageOptions().resize(600, 600)).set(pd1.g, pd1.c)).set(DecoderOptions.TOGGLE_KEY, Boolean.FALSE)).cacheWith(lb1.e);
    }

    public static final ImageOptions createMediumOptions() {
        return (ImageOptions) ((ImageOptions) ((ImageOptions) ((ImageOptions) new ImageOptions().resize(240, 240)).set(pd1.g, pd1.c)).set(DecoderOptions.TOGGLE_KEY, Boolean.FALSE)).cacheWith(lb1.e);
    }

    public static final ImageOptions createSmallOptions() {
        return (ImageOptions) ((ImageOptions) ((ImageOptions) ((ImageOptions) new ImageOptions().resize(128, 128)).set(pd1.g, pd1.c)).set(DecoderOptions.TOGGLE_KEY, Boolean.FALSE)).cacheWith(lb1.e);
    }

    /** The art of a library entity: its uri and cache key, and the source looked in when the uri gives none. */
    public static Artwork forEntity(Object uri, Object key, Object source) {
        return new Artwork(uri, key, source, java.util.Collections.emptyList(), java.util.Collections.emptyList(), 0L);
    }

    /** An album row's summary: its song count. */
    public static TextRef albumSummary(Album album) {
        return new TextRef(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.local_music_song_count,
                java.util.Collections.singletonList(album.songCount));
    }
}
