package unnamed;

import android.widget.SeekBar;


/**
 * Mode 0 drives a route volume bar for CastPlaybackController (a copy of androidx.mediarouter's controller-dialog
 * volume listener; no code builds a SeekBarChangeHandler, and the served mediarouter runs its own dialog). Mode 1 (the Cast UIMediaController
 * progress-bar copy, which nothing builds) stands in SeekBarChangeHandlerLibraryCopies.
 */
public final class SeekBarChangeHandler
    implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final Object owner;
    public final Object payload;

    public SeekBarChangeHandler(CastPlaybackController castPlaybackController) {
        this.mode = 0;
        this.owner = castPlaybackController;
        this.payload = new ProgressUpdateRunnableLibraryCopies(1, this);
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
                    castPlaybackController.handler.removeCallbacks((ProgressUpdateRunnableLibraryCopies) this.payload);
                }
                castPlaybackController.pendingRoute = (MediaRoute) seekBar.getTag();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
                ((CastPlaybackController) this.owner).handler.postDelayed((ProgressUpdateRunnableLibraryCopies) this.payload, 500L);
                return;
            default:
                return;
        }
    }
}
