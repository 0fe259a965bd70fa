package unnamed;

import android.net.Uri;

/** An audio source the recording cutter loads: where it is, its title and its length in ms. */
public final class ClipSource {
    public final Uri uri;
    public final String title;
    public final long length;

    public ClipSource(Uri uri, String title, long length) {
        this.uri = uri;
        this.title = title;
        this.length = length;
    }
}
