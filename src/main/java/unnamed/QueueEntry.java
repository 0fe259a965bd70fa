package unnamed;

import android.net.Uri;

/**
 * An entry of a PlaylistTimelineSnapshot list: the uri the snapshot collects.
 */
public final class QueueEntry {
    public final Uri uri;

    public QueueEntry(Uri uri) {
        this.uri = uri;
    }
}
