/*
 * Checks the library's playlist editing through the UI, with LocalSongDeleteTest's provider
 * supplying songs 1 and 2. A two-song playlist is created by dispatching an action to the
 * library's view model. One song is removed through its row menu inside the playlist. The playlist
 * is then renamed and deleted through its own row menu in the playlists section.
 * LocalPlaylistStore is read directly after each step. The helpers pick and menu search the root
 * field, so it must be set before either is called.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.JobsStart.find;
import static unnamed.JobsStart.waitFor;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** J11: a song removed from a playlist from its menu in the playlist; the playlist renamed, then deleted, from its row's menu in the library's playlists list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class LocalPlaylistEditTest {

    /**
     * Decor view of the launched activity, set at the start of the test and searched by pick for
     * rows and their overflow buttons.
     */
    private View root;

    @Test
    public void aPlaylistIsRenamedThenDeletedFromItsMenu() throws Exception {
        // Reuses LocalSongDeleteTest's setup on a fresh instance: it grants the audio permission,
        // writes song1.wav and song2.wav and registers the fake media provider.
        new LocalSongDeleteTest().songsOnTheDevice();
        MainActivity activity = JobsStart.launch(new Intent(Intent.ACTION_MAIN));
        root = activity.getWindow().getDecorView();
        ((BottomNavigationView) activity.findViewById(R.id.homeBottomNav)).setSelectedItemId(R.id.nav_library);
        // "Second song" showing means the library has loaded the provider's songs before the view
        // model is driven.
        waitFor(() -> !find(root, "Second song").isEmpty());
        LocalPlaylistStore store = LocalPlaylistStore.getInstance();
        LocalMusicFragment library = JobsStart.fragment(activity.getSupportFragmentManager(), LocalMusicFragment.class);
        // The library's playlists section.
        library.getViewModel().dispatch(new NavigateEvent(new SectionKey(MediaCategory.PLAYLISTS), true, true));
        // The playlists section shows no song rows, so "Second song" vanishing marks the
        // navigation as done.
        waitFor(() -> find(root, "Second song").isEmpty());
        // Ids 1 and 2 are the two songs the provider lists.
        library.getViewModel().dispatch(new CreatePlaylistAction("Road", java.util.List.of(new LocalSongId(1), new LocalSongId(2))));
        waitFor(() -> !find(root, "Road").isEmpty());
        // Kept so the rename can later be checked to keep the same playlist id.
        long road = store.findPlaylistIdByName("Road");

        // In the playlist, a song's menu removes it from the playlist.
        View row = find(root, "Road").get(0);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        // The row clicked is the nearest ancestor of the title with a click listener, which opens
        // the playlist.
        row.performClick();
        // Waits until one of the views found for "First song" is a row overflow button, which pick
        // needs in order to open the song's menu.
        waitFor(() -> find(root, "First song").stream().anyMatch(view -> view.getId() == R.id.local_music_row_overflow));
        pick("First song", "Remove from playlist");
        waitFor(() -> store.getSongsForPlaylist(road).size() == 1);
        // With song 1 removed, the one entry left must be song 2.
        assertEquals(2L, store.getSongsForPlaylist(road).get(0).songId);
        // The view model is sent back to the playlists section.
        library.getViewModel().dispatch(new NavigateEvent(new SectionKey(MediaCategory.PLAYLISTS), true, true));
        // Both the view model's destination and Road's overflow button are checked, so the menu is
        // not opened on the playlist's own song list.
        waitFor(() -> new SectionKey(MediaCategory.PLAYLISTS).equals(library.getViewModel().store.state.getValue().destination)
                && find(root, "Road").stream().anyMatch(view -> view.getId() == R.id.local_music_row_overflow));

        menu("Road", "Rename playlist");
        AppAlertDialog rename = (AppAlertDialog) ShadowDialog.getLatestDialog();
        // The main looper is idled so the dialog's pending work runs before its EditText is
        // filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) rename.findViewById(R.id.editText)).setText("Road trip");
        rename.getButtonByWhich(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !find(root, "Road trip").isEmpty());
        // The same id under the new name shows the playlist was renamed in place rather than
        // recreated.
        assertEquals(road, store.findPlaylistIdByName("Road trip"));

        menu("Road trip", "Delete playlist");
        ((AppAlertDialog) ShadowDialog.getLatestDialog()).getButtonByWhich(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> find(root, "Road trip").isEmpty());
        // The store returns -1 for a name no playlist has.
        assertEquals(-1L, store.findPlaylistIdByName("Road trip"));
    }

    /** Opens the row's menu and picks the entry, which asks in a dialog. */
    private void menu(String row, String entry) throws Exception {
        // The chosen entry opens a dialog, and callers read it through ShadowDialog as soon as
        // this returns.
        pick(row, entry);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Opens the row's menu and picks the entry. */
    private void pick(String row, String entry) throws Exception {
        // Throws NoSuchElementException when no overflow button is found for the row text.
        find(root, row).stream().filter(view -> view.getId() == R.id.local_music_row_overflow).findFirst().get().performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            // The listener is invoked through the shadow rather than by a click. Every item whose
            // title matches is fired, with titles compared by contentEquals because getTitle
            // returns a CharSequence.
            if (entry.contentEquals(item.getTitle())) shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
        }
    }
}
