/*
 * Two Robolectric tests cover radio playlists. The first hosts RadioPlaylistFragment in a bare
 * AppCompatActivity and creates a playlist through its dialog. It adds three stations through the
 * MusicUtils add-to-playlist dialog, then opens, trims and clears the playlist, checking both the
 * shown list and what RadioPlaylistRepo reads back. The second stores a playlist before launching
 * MainActivity, opens it from the Saved screen, removes a station, and checks that back restores
 * the screen's sections without it. Storage calls go through CompletableFuture so they run off the
 * main thread. Each step polls with JobsStart.waitFor because the lists update asynchronously.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.privelor.jukebox.model.Station;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * J4: a playlist made with the radio playlist screen's create button is listed; a station added to it through the
 * add-to-playlist dialog (the station menu's) is listed when the playlist is opened; a middle row's minus icon removes
 * its station; the header's link leads back to the cards, and Clear playlist deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioPlaylistScreenTest {

    @Test
    public void aPlaylistCreatedOnTheScreenIsListedAndOpensWithTheStationAddedToIt() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        AppCompatActivity activity = controller.get();
        // The theme is set before setup so the activity and the fragment's views inflate with
        // AppTheme's attributes.
        activity.setTheme(R.style.AppTheme);
        controller.setup();
        RadioPlaylistFragment fragment = new RadioPlaylistFragment();
        // commitNow attaches the fragment synchronously, so its buttons and lists exist for the
        // clicks below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        JobsStart.idle(5);

        fragment.createPlaylistButton.performClick();
        AppAlertDialog create = (AppAlertDialog) ShadowDialog.getLatestDialog();
        // The name typed here is what the adapter's items must later contain.
        JobsStart.view(create.getWindow().getDecorView(), EditText.class).setText("Road Trip");
        create.getButtonByWhich(Dialog.BUTTON_POSITIVE).performClick();
        JobsStart.waitFor(() -> fragment.adapter.items.stream().anyMatch(item -> "Road Trip".equals(((PlaylistItem) item).name)));

        Station station = new Station();
        station.setStationId("rb_u1");
        station.setName("Jazz One");
        // These stream addresses are only stored. Nothing in this test plays them.
        station.setUriString("http://127.0.0.1:9/a");
        Station second = new Station();
        second.setStationId("rb_u2");
        second.setName("Blues Two");
        second.setUriString("http://127.0.0.1:9/b");
        Station third = new Station();
        third.setStationId("rb_u3");
        third.setName("Folk Three");
        third.setUriString("http://127.0.0.1:9/c");
        MusicUtils.fetchRadioPlaylist(activity, new RadioPlaylistRepo(activity), Arrays.asList(station, second, third));
        // The add-to-playlist dialog is detected by the latest dialog no longer being the create
        // dialog.
        JobsStart.waitFor(() -> ShadowDialog.getLatestDialog() != create);
        LocalWebServices.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Road Trip", false).performClick();
        // The only playlist, the one just created, is at index 0, and its id is read back from
        // storage.
        long id = ((PlaylistItem) fragment.adapter.items.get(0)).id;
        // Waits until storage holds all three stations.
        JobsStart.waitFor(() -> java.util.concurrent.CompletableFuture.supplyAsync(() -> new RadioPlaylistRepo(activity).getPlaylistStations(id)).join().size() == 3);

        // The holder at adapter position 1 opens the playlist's detail.
        fragment.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        JobsStart.waitFor(() -> LocalWebServices.find(fragment.detailContainer, "Jazz One", false) != null);
        // The header reads "Playlist > name (count)", here with three stored stations.
        assertEquals("Playlist > Road Trip (3)", fragment.headerTitle.getText().toString());

        // The middle row's minus icon, confirmed, drops that station from the shown list and from storage.
        LocalWebServices.row(fragment.detailContainer, "Blues Two").findViewById(R.id.section_row_favorite).performClick();
        ((AppAlertDialog) ShadowDialog.getLatestDialog()).getButtonByWhich(Dialog.BUTTON_POSITIVE).performClick();
        // Blues Two must be gone while Folk Three is still shown, so an emptied list does not
        // pass.
        JobsStart.waitFor(() -> LocalWebServices.find(fragment.detailContainer, "Blues Two", false) == null
                && LocalWebServices.find(fragment.detailContainer, "Folk Three", false) != null);
        // Storage drops to two stations, matching the list.
        assertEquals(2, java.util.concurrent.CompletableFuture.supplyAsync(() -> new RadioPlaylistRepo(activity).getPlaylistStations(id)).join().size());

        // The header's "Playlist" link, tapped in the window, shows the cards again; the card reopens the playlist, whose "Clear
        // playlist" button, confirmed, deletes it and shows the cards without it.
        TextView header = fragment.headerTitle;
        int[] at = new int[2];
        header.getLocationInWindow(at);
        // The touch point is in window coordinates: the header's window position, plus its text
        // padding, plus the x offset of character 3, which lies inside the leading "Playlist"
        // link. The y is 1 pixel below the top padding, on the first line. For example, with the
        // header at (20, 100) and left padding 8, x is 28 plus that offset.
        float x = at[0] + header.getTotalPaddingLeft() + header.getLayout().getPrimaryHorizontal(3), y = at[1] + header.getTotalPaddingTop() + 1;
        // A DOWN and an UP at the same point, 50 ms apart, are sent from the root view so the link
        // receives a tap as if from the window.
        header.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        header.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        // Waits for the cards list, the bare "Playlist" header and the playlist card at position
        // 1.
        JobsStart.waitFor(() -> fragment.rootList.isShown() && "Playlist".contentEquals(fragment.headerTitle.getText())
                && fragment.recyclerView.findViewHolderForAdapterPosition(1) != null);
        fragment.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Once the playlist is reopened, the create button's description reads "Clear playlist",
        // so the same button now acts on that playlist.
        JobsStart.waitFor(() -> "Clear playlist".contentEquals(fragment.createPlaylistButton.getContentDescription()));
        fragment.createPlaylistButton.performClick();
        ((AppAlertDialog) ShadowDialog.getLatestDialog()).getButtonByWhich(Dialog.BUTTON_POSITIVE).performClick();
        // The confirmed clear leaves the cards list shown with no items.
        JobsStart.waitFor(() -> fragment.rootList.isShown() && fragment.adapter.items.isEmpty());
    }

    /** Back from a playlist opened on the radio Saved screen shows the screen's sections again, with what the playlist now stores. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1000dp")
    public void backFromAPlaylistOpenedOnTheSavedScreenShowsItsSections() throws Exception {
        // The local web services are closed when the test ends.
        try (LocalWebServices web = new LocalWebServices(java.util.Map.of())) {
            Station station = new Station();
            station.setStationId("rb_a1");
            station.setName("Quiet Forest");
            station.setUriString("http://127.0.0.1:9/a1");
            Station second = new Station();
            second.setStationId("rb_a2");
            second.setName("Harbour");
            second.setUriString("http://127.0.0.1:9/a2");
            RadioPlaylistRepo repo = new RadioPlaylistRepo(org.robolectric.RuntimeEnvironment.getApplication());
            // Stations are cached, and the playlist is created and filled, on a background thread
            // before launch. getOrCreatePlaylistId supplies the id the items are appended under.
            java.util.concurrent.CompletableFuture.runAsync(() -> {
                RadioPlaylistRepo.cacheStations(repo, new java.util.ArrayList<>(Arrays.asList(station, second)));
                repo.appendPlaylistItems(repo.getOrCreatePlaylistId("Alpha"), Arrays.asList("rb_a1", "rb_a2"));
            }).join();
            MainActivity activity = JobsStart.launch();
            android.view.View decor = activity.getWindow().getDecorView();
            JobsStart.tab(activity, "Radio");
            // RadioFragment can attach after the tab switch, so it is awaited before
            // openRadioFavoritesLegacy is called.
            JobsStart.waitFor(() -> JobsStart.fragment(activity.getSupportFragmentManager(), RadioFragment.class) != null);
            JobsStart.fragment(activity.getSupportFragmentManager(), RadioFragment.class).openRadioFavoritesLegacy();
            // Besides the Alpha row, the wait needs some text containing "Jazz" on screen, which
            // the final check expects again.
            JobsStart.waitFor(() -> LocalWebServices.find(decor, "Alpha", false) != null && JobsStart.text(decor).contains("Jazz"));
            // The Saved fragment is kept so its recycler views can be checked after going back.
            RadioGenreFragment saved = JobsStart.fragment(activity.getSupportFragmentManager(), RadioGenreFragment.class);
            LocalWebServices.row(decor, "Alpha").performClick();
            JobsStart.waitFor(() -> LocalWebServices.find(decor, "Playlist > Alpha (2)", false) != null);
            // A station removed in the playlist is gone from its section after back.
            LocalWebServices.row(decor, "Harbour").findViewById(R.id.section_row_favorite).performClick();
            ((AppAlertDialog) ShadowDialog.getLatestDialog()).getButtonByWhich(Dialog.BUTTON_POSITIVE).performClick();
            // The header's count drops from 2 to 1 once the removal is confirmed.
            JobsStart.waitFor(() -> LocalWebServices.find(decor, "Playlist > Alpha (1)", false) != null);
            activity.getOnBackPressedDispatcher().onBackPressed();
            // After back, both recycler views must show again with Quiet Forest listed and Harbour
            // gone, so the section reflects storage after the removal.
            JobsStart.waitFor(() -> saved.favoritesRecyclerView.isShown() && saved.genreRecyclerView.isShown()
                    && LocalWebServices.find(decor, "Quiet Forest", false) != null && JobsStart.text(decor).contains("Jazz")
                    && LocalWebServices.find(decor, "Harbour", false) == null);
        }
    }
}
