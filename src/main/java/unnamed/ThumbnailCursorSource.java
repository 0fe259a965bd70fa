package unnamed;

import android.database.Cursor;
import android.net.Uri;

/**
 * Looks up the media store's thumbnail rows of a video.
 */
public interface ThumbnailCursorSource {
    Cursor queryVideoThumbnail(Uri uri);
}
