/*
 * Handles the outcome of a playlist export as a Consumer2: kind 0 receives a PlaylistExportResult,
 * any other kind a Throwable, and both first dismiss the stored dialog and then show a toast.
 */
package unnamed;

import android.content.Context;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class PlaylistExportConsumer
implements Consumer2 {
    public final int kind;
    public final AppAlertDialog dialog;
    public final Context context;

    public PlaylistExportConsumer(Context context, AppAlertDialog appAlertDialog, int kind) {
        this.kind = kind;
        this.dialog = appAlertDialog;
        this.context = context;
    }

    @Override
    public final void accept(Object object) {
        int kind = this.kind;
        Context context = this.context;
        AppAlertDialog appAlertDialog = this.dialog;
        switch (kind) {
            case 0: {
                PlaylistExportResult result = (PlaylistExportResult)object;
                // Dismissal is tried only while the dialog is showing, and any exception from it
                // is swallowed so the toast below still appears.
                try {
                    if (appAlertDialog.isShowing()) {
                        appAlertDialog.dismiss();
                    }
                }
                catch (Exception exception) {}
                // Checks run in order: no playlists gives the empty-playlist message, playlists
                // with zero exported give the save-failed message, otherwise the done message
                // carries the count, so 3 playlists with 2 exported shows it with 2.
                if (result.playlistCount == 0) {
                    RadioStreamUtils.makeToastFromResource(context, R.string.empty_playlist, 0).show();
                    return;
                }
                int exportedCount = result.exportedCount;
                if (exportedCount == 0) {
                    RadioStreamUtils.makeToastFromResource(context, R.string.playlist_save_failed, 0).show();
                    return;
                }
                RadioStreamUtils.makeStyledToast(context, context.getString(R.string.local_playlist_export_all_done, new Object[]{exportedCount}), 1).show();
                return;
            }
            default: {
                Throwable throwable = (Throwable)object;
                try {
                    if (appAlertDialog.isShowing()) {
                        appAlertDialog.dismiss();
                    }
                }
                catch (Exception exception) {}
                // The error is logged before the same save-failed toast used for zero exports.
                AudioUtil.logError("PlaylistM3uTransfer", "Failed to export all playlists", throwable);
                RadioStreamUtils.makeToastFromResource(context, R.string.playlist_save_failed, 0).show();
                return;
            }
        }
    }
}
