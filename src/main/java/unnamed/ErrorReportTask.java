/*
 * Wraps an exception and an int mode in a Runnable. When run, it passes the exception to one of
 * three static handlers, chosen by the mode.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.DeleteDialog;

public final class ErrorReportTask implements Runnable {
    public final int mode;
    public final Exception error;

    public ErrorReportTask(Exception e, int modeArg) {
        this.mode = modeArg;
        this.error = e;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Exception error = this.error;
        // Only 0 and 1 have their own cases. Every other value, negatives included, falls through
        // to the playback-request logger.
        switch (mode) {
            case 0:
                DeleteDialog.handleDeleteError(error);
                return;
            case 1:
                DeleteDialog.handleDeleteFailure(error);
                return;
            default:
                MainActivity.logPlaybackRequestError(error);
                return;
        }
    }
}
