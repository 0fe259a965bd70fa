package unnamed;

import android.graphics.Bitmap;

/**
 * Artwork resolved for the now-playing track (from stream metadata or an online lookup): its url,
 * the key it was resolved for and the decoded bitmap once loaded.
 */
public final class ArtworkInfo {
    public volatile String url = "";
    public volatile String key = "";
    public volatile Bitmap bitmap;
}
