package unnamed;

import android.widget.SeekBar;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController;
import com.google.android.gms.cast.framework.media.uicontroller.zza;

/**
 * The constructor picks one of two modes. Mode 0 drives a route volume bar for
 * CastPlaybackController. Mode 1 forwards a cast progress bar to UIMediaController.
 */
public final class SeekBarChangeHandler
    implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final Object owner;
    public final Object payload;

    public SeekBarChangeHandler(CastPlaybackController castPlaybackController) {
        this.mode = 0;
        this.owner = castPlaybackController;
        this.payload = new ProgressUpdateRunnable(1, this);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0:
                // Only user moves change the route volume. Programmatic setProgress calls are
                // ignored.
                if (fromUser) {
                    ((MediaRoute) seekBar.getTag()).setVolume(progress);
                    return;
                }
                return;
            default:
                SeekBar trackedSeekBar = (SeekBar) this.payload;
                UIMediaController uIMediaController = (UIMediaController) this.owner;
                RemoteMediaClient remoteMediaClient = uIMediaController.getRemoteMediaClient();
                zza progressBounds = uIMediaController.s;
                // With a media session present and zzj true, a user drag is clamped into the range
                // zzf to zzg. The bar is reset to the clamped value, and that value is forwarded
                // as a user change.
                if (remoteMediaClient != null && remoteMediaClient.hasMediaSession() && remoteMediaClient.zzj()) {
                    if (fromUser && progress < progressBounds.zzf()) {
                        progress = progressBounds.zzf();
                        trackedSeekBar.setProgress(progress);
                        uIMediaController.onSeekBarProgressChanged(seekBar, progress, true);
                        return;
                    } else if (fromUser && progress > progressBounds.zzg()) {
                        progress = progressBounds.zzg();
                        trackedSeekBar.setProgress(progress);
                        uIMediaController.onSeekBarProgressChanged(seekBar, progress, true);
                        return;
                    }
                }
                uIMediaController.onSeekBarProgressChanged(seekBar, progress, fromUser);
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
                CastPlaybackController castPlaybackController = (CastPlaybackController) this.owner;
                // Cancels any pending progress update while the user drags. The route being
                // adjusted is remembered as pendingRoute.
                if (castPlaybackController.pendingRoute != null) {
                    castPlaybackController.handler.removeCallbacks((ProgressUpdateRunnable) this.payload);
                }
                castPlaybackController.pendingRoute = (MediaRoute) seekBar.getTag();
                return;
            default:
                UIMediaController uIMediaController = (UIMediaController) this.owner;
                uIMediaController.onSeekBarStartTrackingTouch(seekBar);
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
                ((CastPlaybackController) this.owner).handler.postDelayed((ProgressUpdateRunnable) this.payload, 500L);
                return;
            default:
                UIMediaController uIMediaController = (UIMediaController) this.owner;
                uIMediaController.onSeekBarStopTrackingTouch(seekBar);
                return;
        }
    }

    /**
     * Mode 1: the payload holds the tracked SeekBar instead of a runnable.
     */
    public SeekBarChangeHandler(UIMediaController uIMediaController, SeekBar seekBar) {
        this.mode = 1;
        this.payload = seekBar;
        this.owner = uIMediaController;
    }
}
