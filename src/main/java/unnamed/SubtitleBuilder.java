package unnamed;

import android.net.Uri;

/**
 * The values a side-loaded subtitle track is built from.
 */
public final class SubtitleBuilder {
    public Uri uri;
    public String mimeType;
    public String language;
    public int selectionFlags;
    public int roleFlags;
    public String label;
    public String id;
}
