package unnamed;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.List;

/**
 * What a TaggerTask reports to: its TaggerDialog, told the progress of each file on the main thread,
 * and the artwork keys of the edited names, cleared once the save succeeds (DispatchRunnable8 26).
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
}
