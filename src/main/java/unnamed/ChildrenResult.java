/*
 * Adapts a deferred children lookup to the framework MediaBrowserService.Result held in
 * resultHolder. detach2 detaches that framework result. onResult forwards a null list as null.
 * Otherwise it applies options when bit 0 of the inherited pendingCount is set, then writes each
 * MediaItem into its own Parcel before sending the list.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.service.media.MediaBrowserService;
import android.support.v4.media.MediaBrowserCompat;

import java.util.ArrayList;
import java.util.List;

public final class ChildrenResult extends DeferredResult {
    public final ProductQueryBuilder resultHolder;
    public final Bundle options;

    @Override
    public void detach2() {
        ((MediaBrowserService.Result) this.resultHolder.result).detach();
    }

    public ChildrenResult(PlaybackService service, String parentId, ProductQueryBuilder resultHolder, Bundle options) {
        super(parentId);
        this.resultHolder = resultHolder;
        this.options = options;
    }

    @Override
    public void onResult(Object obj) {
        List mediaItems = (List) obj;
        ProductQueryBuilder resultHolder = this.resultHolder;
        if (mediaItems == null) {
            resultHolder.sendResult(null);
            return;
        }
        // Options are applied only when bit 0 of pendingCount is set; otherwise the items pass
        // through in their given order.
        if ((this.pendingCount & 1) != 0) {
            mediaItems = ChildLoader.applyOptions(mediaItems, this.options);
        }
        List list = new ArrayList(mediaItems.size());
        // The list sent holds Parcels, not MediaItems: each item is written into a Parcel taken
        // from Parcel.obtain.
        for (MediaBrowserCompat.MediaItem mediaItem : (List<MediaBrowserCompat.MediaItem>) mediaItems) {
            Parcel parcel = Parcel.obtain();
            mediaItem.writeToParcel(parcel, 0);
            list.add(parcel);
        }
        resultHolder.sendResult(list);
    }
}
