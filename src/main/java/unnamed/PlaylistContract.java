package unnamed;

import android.net.Uri;

/**
 * The play counts the most played list is built from, as PlayCountContentProvider serves them.
 */
public final class PlaylistContract {
    public static final Uri CONTENT_URI = Uri.parse(
            "content://frees.com.beautifulapps.media.music.musicplayer.search.player.play_count.contentprovider/play_count");

    private PlaylistContract() {
    }
}
