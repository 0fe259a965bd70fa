/*
 * Converts in both directions between MediaItemInfo and Cast MediaQueueItem.
 */
package unnamed;

import com.google.android.gms.cast.MediaQueueItem;

public interface MediaItemConverter {
    MediaQueueItem toMediaQueueItem(MediaItemInfo mediaItemInfo);

    MediaItemInfo toMediaItem(MediaQueueItem mediaQueueItem);
}
