package unnamed;

import android.content.Context;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.List;

/**
 * Reports a TaggerTask's progress and outcome to its TaggerDialog on the main thread. Once the
 * files are written, the dialog updates the media store rows and the album override, rescans the
 * files and lets the artwork of the edited names be fetched again.
 */
public final class TaggerSaveCallback {
    public final TaggerDialog dialog;
    /** The artwork lookup keys of the edited songs, albums and artists. */
    public final List searchTerms;

    public TaggerSaveCallback(TaggerDialog dialog, List searchTerms) {
        this.dialog = dialog;
        this.searchTerms = searchTerms;
    }

    /** done of total files are written. */
    public void onProgress(int done, int total) {
        if (dialog.progressBar != null) {
            dialog.progressBar.setProgress(done);
        }
        if (dialog.statusText != null && dialog.getContext() != null) {
            dialog.statusText.setText(dialog.getString(R.string.saving_tags) + " (" + done + "/" + total + ")");
        }
    }

    /**
     * written of total files took the tags; failureReason is the first reason a file failed, or
     * "unknown".
     */
    public void onComplete(int written, int total, String failureReason) {
        dialog.dismissLoading();
        Context context = dialog.getContext();
        AppLog.d("TaggerDialog", "TAG_SAVE_DONE -> written=" + written + ", total=" + total + ", reason=" + failureReason);
        if (written > 0) {
            dialog.commitAlbumOverride(dialog.applyTags());
            dialog.rescanPaths();
            for (Object term : searchTerms) {
                PlayerUtils2.clearRemoteFailures((String) term);
            }
            dialog.forceArtworkRefresh();
        }
        if (written < total && context != null) {
            RadioStreamUtils.makeToastRes(context, R.string.tag_edit_error, 1).show();
        }
        if (dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
    }
}
