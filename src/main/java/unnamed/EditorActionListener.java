/*
 * Routes editor actions by mode: mode 0 defers to the artwork search dialog, mode 1 runs a stored
 * action on search or Enter release, and any other mode ends search input on a podcast fragment by
 * hiding the keyboard and clearing focus.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.caldanix.media.music.musicplayer.search.player.ui.artwork.ArtworkOnlineSearchDialog;

public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final int mode;
    public final Object payload;

    public EditorActionListener(final int setDescribeContentsMode, final Object description) {
        this.mode = setDescribeContentsMode;
        this.payload = description;
    }

    @Override
    public final boolean onEditorAction(final TextView textView, final int n, final KeyEvent keyEvent) {
        switch (mode) {
            case 0: {
                return ArtworkOnlineSearchDialog.onEditorAction(
                        (TaskRunnable4) payload, textView, n, keyEvent);
            }
            case 1: {
                final ZeroArgAction zeroArgAction = (ZeroArgAction) payload;
                boolean b;
                // Action id 3 is EditorInfo.IME_ACTION_SEARCH; apart from it, only an Enter key-up
                // event counts, so the matching key-down returns false and is not consumed.
                if (n != 3 && (keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER || keyEvent.getAction() != KeyEvent.ACTION_UP)) {
                    b = false;
                } else {
                    zeroArgAction.invoke();
                    b = true;
                }
                return b;
            }
            default: {
                final PodcastEpisodeFragment podcastEpisodeFragment = (PodcastEpisodeFragment) payload;
                boolean b;
                // Also accepts 6, EditorInfo.IME_ACTION_DONE. A null searchInput still returns
                // true, so the event is consumed without touching the keyboard.
                if (n != 3 && n != 6 && (keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER || keyEvent.getAction() != KeyEvent.ACTION_UP)) {
                    b = false;
                } else {
                    final EditText searchInput = podcastEpisodeFragment.searchInput;
                    if (searchInput != null) {
                        podcastEpisodeFragment.hideKeyboard(searchInput);
                        searchInput.clearFocus();
                    }
                    b = true;
                }
                return b;
            }
        }
    }
}
