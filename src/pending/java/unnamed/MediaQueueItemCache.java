/*
 * LRU cache of Integer keys to MediaQueueItem values, capped at the size given to the constructor.
 * When LruCache evicts an entry to stay within that cap, the entry's key is appended to the
 * queue's g list.
 */
package unnamed;

import android.util.LruCache;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.MediaQueue;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;

public final class MediaQueueItemCache extends LruCache {
    public final MediaQueue queue;

    public MediaQueueItemCache(MediaQueue mediaQueue, int i) {
        super(i);
        this.queue = mediaQueue;
    }

    @Override // android.util.LruCache
    public final void entryRemoved(boolean z, Object obj, Object obj2, Object obj3) {
        Integer num = (Integer) obj;
        MediaQueueItem mediaQueueItem = (MediaQueueItem) obj2;
        MediaQueueItem mediaQueueItem2 = (MediaQueueItem) obj3;
        // Removals through put or remove arrive with z false and are ignored.
        if (!z) {
            return;
        }
        ArrayList arrayList = this.queue.g;
        // checkNotNull throws if g is null, so no key is added in that case.
        Preconditions.checkNotNull(arrayList);
        arrayList.add(num);
    }
}
