/*
 * Adapts the platform VolumeProvider callbacks to one of two owners and moves work onto that
 * owner's Handler rather than running it on the callback thread. Relative adjustments and absolute
 * volume sets follow the same path and differ only in the value passed and the trailing flag. For
 * mode 0 the request goes to the PlaybackSource's listener via a VolumeTask. For any other mode a
 * DispatchRunnable7 is posted to the handler of the OwnedSpan's owning service.
 */
package unnamed;

import androidx.media3.common.util.Util;

import android.media.VolumeProvider;
import android.os.Handler;

/**
 * One class serves two owner types. Mode 0 expects a PlaybackSource and any other mode expects a
 * OwnedSpan. A mismatched owner throws ClassCastException on the first volume call.
 */
public final class VolumeProviderAdapter extends VolumeProvider {
    public final int mode;
    public final Object owner;

    /**
     * The control type, maximum and current volume go unchanged to VolumeProvider; mode and owner
     * only choose the dispatch path.
     */
    public VolumeProviderAdapter(Object owner, int volumeControl, int maxVolume, int currentVolume, int mode) {
        super(volumeControl, maxVolume, currentVolume);
        this.mode = mode;
        this.owner = owner;
    }

    @Override // android.media.VolumeProvider
    public final void onAdjustVolume(int direction) {
        int mode = this.mode;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                PlaybackSource playbackSource = (PlaybackSource) owner;
                Handler handler = playbackSource.handler;
                // Util.postOrRun runs the task at once when already on the handler's thread and
                // posts it otherwise, so the listener always sees the change on that thread.
                Util.postOrRun(handler, new VolumeTask(playbackSource.listener, direction, 1));
                return;
            default:
                OwnedSpan mediaSession2 = (OwnedSpan) owner;
                // Always posts, even from the handler's own thread, so the adjustment runs on a
                // later loop pass.
                mediaSession2.owner.service.handler.post(new DispatchRunnable7(mediaSession2, direction, 1));
                return;
        }
    }

    @Override // android.media.VolumeProvider
    public final void onSetVolumeTo(int volume) {
        int mode = this.mode;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                PlaybackSource playbackSource = (PlaybackSource) owner;
                Handler handler = playbackSource.handler;
                // Same task type as in onAdjustVolume, but with the absolute volume and a trailing
                // 0 instead of 1.
                Util.postOrRun(handler, new VolumeTask(playbackSource.listener, volume, 0));
                return;
            default:
                OwnedSpan mediaSession2 = (OwnedSpan) owner;
                mediaSession2.owner.service.handler.post(new DispatchRunnable7(mediaSession2, volume, 0));
                return;
        }
    }
}
