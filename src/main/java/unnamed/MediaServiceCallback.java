/*
 * One-argument callback bound to an AndroidAutoMediaService, with kind picking the behavior. Kind
 * 0 takes a string and posts an AndroidAutoSyncTask for it on the service's main handler. Any
 * other kind takes a LocalPlaybackSnapshot. A playable queue resets the retry counter, cancels any
 * pending reconnect and syncs local state. Otherwise the reconnect task is rescheduled 750 ms
 * later, at most 8 times in a row.
 */
package unnamed;

import kotlin.Unit;
import android.os.Handler;

import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackSnapshot;
import com.privelor.jukebox.car.AndroidAutoMediaService;

import java.util.Set;

public final class MediaServiceCallback implements OneArgFunction {
    public final int kind;
    public final AndroidAutoMediaService service;

    public MediaServiceCallback(AndroidAutoMediaService androidAutoMediaService, int i) {
        this.kind = i;
        this.service = androidAutoMediaService;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        AndroidAutoMediaService androidAutoMediaService = this.service;
        switch (i) {
            case 0:
                String str = (String) obj;
                Set set = AndroidAutoMediaService.radioKeywords;
                // getClass() makes a null argument throw NullPointerException before anything is
                // posted.
                str.getClass();
                androidAutoMediaService.mainHandler.post(new AndroidAutoSyncTask(androidAutoMediaService, str, 0));
                return unit;
            default:
                LocalPlaybackSnapshot localPlaybackSnapshot = (LocalPlaybackSnapshot) obj;
                Set set2 = AndroidAutoMediaService.radioKeywords;
                localPlaybackSnapshot.getClass();
                boolean hasPlayableQueue = AndroidAutoMediaService.hasPlayableQueue(localPlaybackSnapshot);
                ReconnectRunnable reconnectTask = androidAutoMediaService.reconnectTask;
                Handler handler = androidAutoMediaService.mainHandler;
                if (hasPlayableQueue) {
                    // Clearing the count and the queued reconnect lets a later failure start a
                    // fresh run of 8 retries.
                    androidAutoMediaService.retryCount = 0;
                    handler.removeCallbacks(reconnectTask);
                    androidAutoMediaService.syncLocalState(localPlaybackSnapshot, true);
                } else {
                    int i2 = androidAutoMediaService.retryCount;
                    if (i2 < 8) {
                        int i3 = i2 + 1;
                        androidAutoMediaService.retryCount = i3;
                        // Removing the callback first keeps only one reconnect pending, so the
                        // delay restarts instead of stacking. Example: retryCount 7 becomes 8 and
                        // a reconnect is queued. At 8, no retry is scheduled until a playable
                        // snapshot resets it.
                        handler.removeCallbacks(reconnectTask);
                        handler.postDelayed(reconnectTask, 750L);
                    }
                }
                return unit;
        }
    }
}
