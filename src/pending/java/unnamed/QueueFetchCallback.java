/*
 * Result handler for a Cast MediaQueue request: mode 0 handles an item fetch, any other mode an
 * item-id fetch. Both paths log a warning for a non-zero status code, clear the queue's matching
 * field (l or m) whether or not the call succeeded, and, when h is not empty, schedule k on
 * handler j.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.cast.framework.media.MediaQueue;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public final class QueueFetchCallback implements ResultCallback {
    public final int mode;
    public final MediaQueue queue;

    public QueueFetchCallback(MediaQueue mediaQueue, int mode) {
        this.mode = mode;
        this.queue = mediaQueue;
    }

    @Override
    public final void onResult(Result result) {
        int mode = this.mode;
        MediaQueue mediaQueue = this.queue;

        // A result of any other type fails this cast.
        RemoteMediaClient.MediaChannelResult result2 = (RemoteMediaClient.MediaChannelResult)result;

        switch (mode) {
            case 0:
                mediaQueue.getClass();
                Status status = result2.getStatus();
                int statusCode = status.getStatusCode();
                // Status code 0 is the success code; any other code is only logged, and handling
                // continues.
                if (statusCode != 0) {
                    mediaQueue.a.w("Error fetching queue items, statusCode=" + statusCode + ", statusMessage=" + status.getStatusMessage(), new Object[0]);
                }
                mediaQueue.l = null;
                if (!mediaQueue.h.isEmpty()) {
                    Handler handler = mediaQueue.j;
                    Runnable r = mediaQueue.k;
                    // Removing earlier posts of k first means repeated results do not stack runs;
                    // k fires 500 ms after the latest one.
                    handler.removeCallbacks(r);
                    handler.postDelayed(r, 500L);
                }
                break;
            default:
                Status status2 = result2.getStatus();
                int statusCode2 = status2.getStatusCode();
                if (statusCode2 != 0) {
                    mediaQueue.a.w("Error fetching queue item ids, statusCode=" + statusCode2 + ", statusMessage=" + status2.getStatusMessage(), new Object[0]);
                }
                mediaQueue.m = null;
                if (!mediaQueue.h.isEmpty()) {
                    Handler handler = mediaQueue.j;
                    Runnable r = mediaQueue.k;
                    handler.removeCallbacks(r);
                    handler.postDelayed(r, 500L);
                }
                break;
        }
    }
}
