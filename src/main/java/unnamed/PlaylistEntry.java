package unnamed;

import android.net.Uri;

/**
 * An entry of a PlaylistTimelineSnapshot list: the uri the snapshot collects.
 */
public final class PlaylistEntry {
    public final Uri uri;

    public PlaylistEntry(Uri uri) {
        this.uri = uri;
    }
}
