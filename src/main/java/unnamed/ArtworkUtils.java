package unnamed;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.regex.Matcher;

import kotlin.ranges.IntRange;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public abstract class ArtworkUtils {

    /**
     * Matches a "<w>x<h>" size followed by a file name ending in jpg, jpeg, png or webp. The match
     * must sit at the end of the string or before ? or #. Group 3 keeps the file-name suffix.
     */
    public static final Regex sizePattern = new Regex("(\\d+)x(\\d+)([^/?#]*\\.(?:jpg|jpeg|png|webp))(?=$|[?#])");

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
            Matcher matcher = sizePattern.toPattern().matcher(trimmed);
            int start = 0;
            MatchResult match = StationPlaybackUtils.findMatch(matcher, 0, trimmed);
            if (match == null) {
                return trimmed.toString();
            }
            int length = trimmed.length();
            StringBuilder sb = new StringBuilder(length);
            // Replace each "<w>x<h>" size segment with the requested square size
            do {
                IntRange current = match.getRange();
                sb.append(trimmed, start, current.getFirst());
                sb.append((CharSequence) (i2 + "x" + i2 + match.getGroupValues().get(3)));
                // The range's last + 1 equals the match end, so copying resumes right after the
                // replaced text.
                start = current.getLast() + 1;
                match = match.next();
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
    public static final RequestOptions createLargeOptions() {
        return new RequestOptions().override(600, 600).downsample(DownsampleStrategy.CENTER_INSIDE).disallowHardwareConfig().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    public static final RequestOptions createMediumOptions() {
        return new RequestOptions().override(240, 240).downsample(DownsampleStrategy.CENTER_INSIDE).disallowHardwareConfig().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    public static final RequestOptions createSmallOptions() {
        return new RequestOptions().override(128, 128).downsample(DownsampleStrategy.CENTER_INSIDE).disallowHardwareConfig().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    /**
     * The art of a library entity: its media store art uri (which ends in the album's media id),
     * the key of art chosen for it, and the source a chosen art is loaded through.
     */
    public static Artwork forEntity(android.net.Uri uri, String key, Object source) {
        return new Artwork(uri != null ? android.content.ContentUris.parseId(uri) : null, key, null, source,
                java.util.Collections.emptyList(), java.util.Collections.emptyList(), 0L);
    }

    /** The art of a collection: a collage of its albums' and songs' art. */
    public static Artwork collage(java.util.List albums, java.util.List songs) {
        return new Artwork(null, null, null, null, albums, songs, 0L);
    }

    /** An album row's summary: its song count. */
    public static TextRef albumSummary(Album album) {
        return new TextRef(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.local_music_song_count,
                java.util.Collections.singletonList(album.songCount));
    }
}
