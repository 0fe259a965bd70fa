package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J11: local playlists from the launcher's playlist shortcut: the song menu offers New playlist and Favourites (which marks the song a favourite), and New playlist asks a name and makes a playlist holding the song. */
@RunWith(RobolectricTestRunner.class)
public class LocalPlaylistsStartTest {

    @Test
    public void theSongMenuOffersPlaylistsAndANewOneHoldsTheSong() throws Exception {
        JobsStart.songs();
        // The launcher's playlist shortcut opens the library.
        MainActivity activity = JobsStart.launch(new Intent("com.caldanix.media.music.musicplayer.search.player.shortcuts.PLAYLIST"));
        LocalMusicFragment library = JobsStart.fragment(activity.getSupportFragmentManager(), LocalMusicFragment.class);
        LocalPlaylistStore store = LocalPlaylistStore.getInstance();
        // The song menu's "Add to playlist": New playlist, then Favourites and the playlists.
        library.getViewModel().dispatch(new ActionRequest(new SongId(1), LibraryAction.ADD_TO_PLAYLIST, null));
        JobsStart.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ListView picker = JobsStart.view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        assertEquals("Favourites", picker.getAdapter().getItem(1));
        // Choosing Favourites marks the song a favourite, not a playlist entry.
        picker.performItemClick(null, 1, 1);
        JobsStart.waitFor(() -> store.isFavoriteSong(1, null) && !library.getViewModel().store.state.getValue().playlistMutationInProgress);
        // New playlist asks the playlist's name.
        android.app.Dialog first = ShadowDialog.getLatestDialog();
        library.getViewModel().dispatch(new ActionRequest(new SongId(1), LibraryAction.ADD_TO_PLAYLIST, null));
        JobsStart.waitFor(() -> ShadowDialog.getLatestDialog() != first);
        JobsStart.view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).performItemClick(null, 0, 0);
        JobsStart.waitFor(() -> JobsStart.view(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class) != null);
        AppAlertDialog name = (AppAlertDialog) ShadowDialog.getLatestDialog();
        JobsStart.idle(2);
        JobsStart.view(name.getWindow().getDecorView(), EditText.class).setText("Mix");
        name.getButtonByWhich(DialogInterface.BUTTON_POSITIVE).performClick();
        JobsStart.waitFor(() -> store.findPlaylistIdByName("Mix") > 0);
        long mix = store.findPlaylistIdByName("Mix");
        // The playlist is created on a worker; the song is added to it after.
        JobsStart.waitFor(() -> !store.getSongsForPlaylist(mix).isEmpty());
        assertEquals(1, store.getSongsForPlaylist(mix).size());
    }
}
