/*
 * Clears a fragment's reference to a snackbar when that snackbar is dismissed, but only if it is
 * still the one the fragment holds. Kind 0 works on a Browse3RadioFragment, resetting its search
 * session and pending query; any other kind works on a PodcastEpisodeFragment's retry snackbar.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.BaseFragment;
import com.google.android.material.snackbar.Snackbar;

public final class FragmentDismissListener extends Snackbar.Callback {
    public final int kind;
    public final BaseFragment fragment;

    public FragmentDismissListener(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onDismissed(Snackbar sb, int reason) {
        int kind = this.kind;
        BaseFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                Snackbar snackbar = sb;
                Browse3RadioFragment bf = (Browse3RadioFragment) fragment;
                // The identity check keeps the dismissal of an older snackbar from clearing a
                // newer one that has since replaced it in the field.
                if (bf.searchSession == snackbar) {
                    bf.searchSession = null;
                    bf.pendingQuery = null;
                    return;
                }
                return;
            default:
                Snackbar dismissed = sb;
                PodcastEpisodeFragment pef = (PodcastEpisodeFragment) fragment;
                if (pef.retrySnackbar == dismissed) {
                    pef.retrySnackbar = null;
                    return;
                }
                return;
        }
    }
}
