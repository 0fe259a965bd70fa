/*
 * Immutable holder pairing a Uri with a long position and int flags, all set once by the
 * constructor.
 */
package unnamed;

import android.net.Uri;

public final class UriPositionRef {
    public final int flags;
    public final long position;
    public final Uri uri;

    public UriPositionRef(Uri uri, long position, int flags) {
        this.uri = uri;
        this.position = position;
        this.flags = flags;
    }
}
