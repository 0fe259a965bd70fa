package unnamed;

import android.graphics.Bitmap;

/**
 * The artwork currently shown in the playback notification and the url it was loaded from.
 */
public final class NotificationArtwork {
    public volatile String url = "";
    public volatile Bitmap bitmap;
}
