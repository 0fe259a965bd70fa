/*
 * Forwards a seek bar's three callbacks to a UIMediaController's seek-bar hooks. While a remote
 * media session is present and zzj() is true, a user drag is clamped into the range held by the
 * controller's bounds object. The tracked bar is then moved to the clamped value before the hook
 * is called. Owner and payload are cast on every callback, so they must be the controller and its
 * bar.
 */
package unnamed;

import android.widget.SeekBar;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController;
import com.google.android.gms.cast.framework.media.uicontroller.zza;

/**
 * SeekBarChangeHandler's mode 1: a decompiled copy of the Cast framework's UIMediaController progress-bar listener,
 * which reads the controller's package-private bounds (s) and calls its protected seek-bar hooks. Nothing in the
 * program builds this mode (the served Cast framework binds its own), so it stays out of the build, unchanged.
 */
public final class SeekBarChangeHandlerLibraryCopies implements SeekBar.OnSeekBarChangeListener {
    /**
     * Always 1 from the only constructor; each switch has only a default branch, so the value
     * never chooses a path.
     */
    public final int mode;
    public final Object owner;
    /**
     * The SeekBar given at construction; clamping writes the corrected progress to this bar, which
     * may differ from the callback's seekBar argument.
     */
    public final Object payload;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            default:
                SeekBar trackedSeekBar = (SeekBar) this.payload;
                UIMediaController uIMediaController = (UIMediaController) this.owner;
                RemoteMediaClient remoteMediaClient = uIMediaController.getRemoteMediaClient();
                zza progressBounds = uIMediaController.s;
                // Without a client, a media session, or zzj() returning true, progress is
                // forwarded unclamped.
                if (remoteMediaClient != null && remoteMediaClient.hasMediaSession() && remoteMediaClient.zzj()) {
                    // Example: with zzf() at 10 and a drag to 4, the bar is set to 10 and the hook
                    // gets 10 with fromUser true. Progress set by code (fromUser false) is never
                    // clamped.
                    if (fromUser && progress < progressBounds.zzf()) {
                        progress = progressBounds.zzf();
                        trackedSeekBar.setProgress(progress);
                        uIMediaController.onSeekBarProgressChanged(seekBar, progress, true);
                        return;
                    } else if (fromUser && progress > progressBounds.zzg()) {
                        // The mirror of the lower clamp: a drag past zzg() is pulled back to it.
                        progress = progressBounds.zzg();
                        trackedSeekBar.setProgress(progress);
                        uIMediaController.onSeekBarProgressChanged(seekBar, progress, true);
                        return;
                    }
                }
                // Reached for in-range drags and for every change not made by the user, passing
                // the original flag through.
                uIMediaController.onSeekBarProgressChanged(seekBar, progress, fromUser);
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            default:
                UIMediaController uIMediaController = (UIMediaController) this.owner;
                uIMediaController.onSeekBarStartTrackingTouch(seekBar);
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            default:
                UIMediaController uIMediaController = (UIMediaController) this.owner;
                uIMediaController.onSeekBarStopTrackingTouch(seekBar);
                return;
        }
    }

    public SeekBarChangeHandlerLibraryCopies(UIMediaController uIMediaController, SeekBar seekBar) {
        this.mode = 1;
        this.payload = seekBar;
        this.owner = uIMediaController;
    }
}
