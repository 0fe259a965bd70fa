/*
 * One click listener serves two buttons of the playlist fragment, selected by kind. Kind 0 opens
 * either a clear-playlist confirmation or a create-playlist name prompt, depending on whether a
 * saved playlist detail page is showing. Any other kind opens the Recently Played list.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class PlaylistDialogClickListener3 implements View.OnClickListener {
    public final int kind;
    public final RadioPlaylistFragment fragment;

    public PlaylistDialogClickListener3(RadioPlaylistFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        RadioPlaylistFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // Clicks on a detached fragment are ignored, since requireContext would throw.
                if (fragment.isAdded()) {
                    // The clear dialog is offered only when a detail page is on the child back
                    // stack, the fragment is not in recent mode and the playlist id is positive.
                    // Otherwise the create dialog appears.
                    if (fragment.getChildFragmentManager().getBackStackEntryCount() > 0 && !fragment.recent && fragment.playlistId > 0L) {
                        Object found = fragment.getChildFragmentManager().findFragmentById(R.id.playlist_detail_container);
                        PlaylistDetailFragment pdf;
                        if (found instanceof PlaylistDetailFragment) {
                            pdf = (PlaylistDetailFragment) found;
                        } else {
                            pdf = null;
                        }
                        // The detail fragment's own fields are checked again. If the container
                        // holds no matching detail page, nothing is shown and there is no fallback
                        // to the create dialog.
                        if (pdf != null && !pdf.isRecent && pdf.playlistId > 0L) {
                            AppAlertDialog dialog = new DialogBuilder(pdf.requireContext()).setTitle("Clear playlist").setMessage("Remove all stations from this playlist? The playlist will be deleted if empty.").setNegativeButton(android.R.string.cancel, null).setPositiveButtonText("Clear", new PlaylistDialogListener(pdf, 1)).create();
                            dialog.getClass();
                            // The show listener is attached before show() so it runs for this
                            // showing.
                            dialog.setOnShowListener(new DialogShowListener4(dialog, 10));
                            dialog.show();
                        }
                    } else {
                        TextView input = new EditText(fragment.requireContext());
                        input.setInputType(16385);
                        input.setHint("Playlist name");
                        AppAlertDialog dialog = new DialogBuilder(fragment.requireContext()).setTitle("Create Playlist").setView(input).setNegativeButton(android.R.string.cancel, null).setPositiveButtonText("Create", new DialogClickListener(input, fragment, 8)).create();
                        dialog.getClass();
                        // The show listener receives the EditText and a context, tying the
                        // prompt's input field to the dialog's display.
                        dialog.setOnShowListener(new EditTextDialogShowListener(dialog, (EditText) input, fragment.requireContext(), 4));
                        dialog.show();
                    }
                }
                break;
            default:
                // Every kind other than 0 ends up here.
                AnalyticsLogger.logEvent(null, "radio_playlist_recent_opened");
                // The -1 id and true flag select the recent list rather than a saved playlist.
                fragment.openPlaylistDetail("Recently Played", -1L, true);
                break;
        }
    }
}
