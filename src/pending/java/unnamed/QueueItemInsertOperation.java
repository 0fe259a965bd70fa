/*
 * Asks a Cast RemoteMediaClient to insert one queue item at a position. When run, c() gets the
 * request from the base class's d() and passes it, the item, the position, the play position and
 * the custom data to zzD on the client's member c.
 */
package unnamed;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.internal.zzap;
import com.google.android.gms.cast.internal.zzat;

import org.json.JSONObject;

public final class QueueItemInsertOperation extends com.google.android.gms.cast.framework.media.f {
    public final MediaQueueItem item;
    public final int position;
    public final long playPosition;
    public final RemoteMediaClient client;
    public final JSONObject customData;

    public QueueItemInsertOperation(RemoteMediaClient client, MediaQueueItem item, int position, long playPosition, JSONObject customData) {
        // The false flag is handed to the base class unchanged.
        super(client, false);
        this.item = item;
        this.position = position;
        this.playPosition = playPosition;
        this.customData = customData;
        this.client = client;
    }

    @Override
    public final void c() throws zzap {
        zzat request = super.d();
        // zzD takes an array of items, and this operation always sends exactly one.
        MediaQueueItem[] items = {this.item};
        this.client.c.zzD(request, items, this.position, 0, 0, this.playPosition, this.customData);
    }
}
