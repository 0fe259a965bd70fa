package unnamed;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The personal sources of the podcast browse screen. Loading and the empty messages switch on the
 * ordinal, and saved state stores the name, so the order and names are fixed.
 */
public enum PodcastSource {
    /** Episodes started and not finished. */
    CONTINUE(R.string.android_auto_podcast_continue),
    FAVORITES(R.string.android_auto_podcast_favorites),
    /** A saved episode playlist. */
    PLAYLISTS(R.string.podcast_saved_playlists_title);

    /** The constants in declaration order. */
    public static final List<PodcastSource> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));

    /** The chip label. */
    public final int labelRes;

    PodcastSource(int labelRes) {
        this.labelRes = labelRes;
    }
}
