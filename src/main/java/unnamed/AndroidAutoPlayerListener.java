/*
 * Relays player events to the car media service by posting a task onto the service's main handler,
 * so the service handles each event on that handler's thread rather than on the calling thread.
 * Each callback picks a task class and an integer selector. Arguments are passed through,
 * reordered or dropped, depending on the callback.
 */
package unnamed;

import androidx.media3.common.PlaybackException;

import com.privelor.jukebox.car.AndroidAutoMediaService;

public final class AndroidAutoPlayerListener implements PlayerStateListener {
    /**
     * Service whose mainHandler receives every posted task and which each task is built with.
     */
    public final AndroidAutoMediaService service;

    public AndroidAutoPlayerListener(AndroidAutoMediaService androidAutoMediaService) {
        this.service = androidAutoMediaService;
    }

    @Override
    public final void onNowPlayingMetadataChanged(String str, String str2, String str3) {
        AndroidAutoMediaService androidAutoMediaService = this.service;
        // The metadata strings reach the task in the order second, third, first.
        androidAutoMediaService.mainHandler.post(new MetadataUpdateTask(androidAutoMediaService, str2, str3, str, 0));
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        AndroidAutoMediaService androidAutoMediaService = this.service;
        androidAutoMediaService.mainHandler.post(new DispatchRunnable2(androidAutoMediaService, playbackException, 4));
    }

    @Override
    public final void onQueueChanged(boolean z, boolean z2) {
        AndroidAutoMediaService androidAutoMediaService = this.service;
        // Both flags are ignored. This posts the same task class as onStateChanged and differs
        // only in the selector, 5 rather than 4.
        androidAutoMediaService.mainHandler.post(new AutoMediaTask(androidAutoMediaService, 5));
    }

    @Override
    public final void onStateChanged(boolean z, int i) {
        AndroidAutoMediaService androidAutoMediaService = this.service;
        androidAutoMediaService.mainHandler.post(new AutoMediaTask(androidAutoMediaService, 4));
    }

    @Override
    public final void onStationSelected(String str, String str2, String str3, String str4, String str5, String str6, String str7, int i) {
        AndroidAutoMediaService androidAutoMediaService = this.service;
        // Only the first four strings and the int are forwarded, so str5 to str7 never reach the
        // service.
        androidAutoMediaService.mainHandler.post(new CommandTask(androidAutoMediaService, i, str, str2, str3, str4, 0));
    }
}
