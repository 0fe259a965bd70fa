package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.caldanix.media.music.musicplayer.search.player.ui.podcast.navigation.PodcastStackDestination;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingOverflowMenuState;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.model.Station;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Search the podcasts online, open the show found, read its RSS episodes and play one in the radio
 * service, whose now-playing sheet shows it; the iTunes search and the feed answer from a local
 * server. The screens are hosted in a plain activity, where the show opens the way the library's
 * podcast tab pushes its episodes entry.
 */
@RunWith(RobolectricTestRunner.class)
// The tone plays no faster than the looper's clock, so it still plays when a polled look comes.
@org.robolectric.annotation.Config(shadows = LocalAbRepeatStartTest.TimedAudioTrack.class)
public class PodcastEpisodePlaybackTest {

    @Test
    public void searchedShowsEpisodePlaysInTheRadioService() throws Exception {
        try (LocalWebServices web = new LocalWebServices(Map.of())) {
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            FragmentManager fragments = activity.getSupportFragmentManager();
            PodcastBrowseFragment browse = new PodcastBrowseFragment();
            fragments.beginTransaction().add(android.R.id.content, browse).commitNow();
            View root = activity.getWindow().getDecorView();
            LocalWebServices.idleUntil(() -> LocalWebServices.find(root, "Search", true) != null);

            LocalWebServices.find(root, "Search", true).performClick();
            EditText field = browse.getHeaderHolder().searchInput;
            field.setText("harbour");
            field.onEditorAction(3);
            LocalWebServices.find(root, "Online", false).performClick();
            // The show is listed once: in the browse list (kept to the query's matches) once it has loaded, else in the
            // answer, which comes last in the list: scrolled to, as a user would.
            RadioPagingAdapter found = browse.getListHolder().horizontalEvenSpanAdapter;
            RadioPagingAdapter listed = browse.getListHolder().verticalSpanAdapter;
            LocalWebServices.idleUntil(() -> web.requests.contains("/search") && harbour(found, listed) != null);
            androidx.recyclerview.widget.RecyclerView list = browse.getListHolder().recyclerView;
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            LocalWebServices.idleUntil(() -> LocalWebServices.find(root, "Harbour Histories", false) != null);
            assertTrue(web.requests.contains("/search"));
            assertNotNull(LocalWebServices.find(root, "Old Maps Radio", false));

            Station show = AppUtils.toStation(harbour(found, listed));
            fragments.beginTransaction().replace(android.R.id.content, PodcastStackDestination.Companion.episodes(show).createFragment()).commitNow();
            LocalWebServices.idleUntil(() -> LocalWebServices.find(root, "Ep. 2", false) != null);
            // Newest first; the trailer has no enclosure, so it is no episode.
            assertTrue(LocalWebServices.row(root, "Ep. 3").getTop() < LocalWebServices.row(root, "Ep. 2").getTop());
            assertNotNull(LocalWebServices.find(root, "2024-04-26 \u2022 45:12", false));
            assertNull(LocalWebServices.find(root, "Trailer", false));

            Intent intent = new Intent(activity, RadioPlaybackService.class);
            RadioPlaybackService service = Robolectric.buildService(RadioPlaybackService.class, intent).create().get();
            Shadows.shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(activity, RadioPlaybackService.class), service.onBind(intent));
            LocalWebServices.row(root, "Ep. 2").performClick();
            // The player's thread steps on the looper's clock: it is moved on while waiting, or the player never gets ready.
            for (int i = 0; i < 600 && !(service.getPlayer() != null && service.getPlayer().isPlaying()); i++) JobsStart.idle(1);
            assertTrue(web.requests + " " + service.currentStationSnapshot(), service.getPlayer().isPlaying());
            assertTrue(web.requests.contains("/audio/harbour-2.wav"));
            assertEquals("Ep. 2: Salt and Sail", service.currentStationSnapshot().name);
            // Once ready, the episode is kept for continue listening.
            LocalWebServices.idleUntil(() -> !new PodcastLibraryRepository(activity).getContinueListening(1).isEmpty());
            assertEquals("Ep. 2: Salt and Sail", ((Station) new PodcastLibraryRepository(activity).getContinueListening(1).get(0)).name);

            // The episode screen's mini player opens the now-playing sheet, which shows the episode.
            ((PodcastEpisodeFragment) fragments.getFragments().get(0)).openNowPlaying();
            LocalWebServices.idleUntil(() -> fragments.findFragmentByTag("PodcastNowPlaying") != null
                    && ((DialogFragment) fragments.findFragmentByTag("PodcastNowPlaying")).getDialog() != null);
            View sheet = ((DialogFragment) fragments.findFragmentByTag("PodcastNowPlaying")).getDialog().getWindow().getDecorView();
            LocalWebServices.idleUntil(() -> LocalWebServices.find(sheet, "Ep. 2: Salt and Sail", false) != null);
            assertNotNull(LocalWebServices.find(sheet, "Harbour Histories", false));

            // The sheet's overflow menu switches the now-playing screens' artwork colours.
            boolean colours = RadioNowPlayingOverflowMenuState.from(SettingsManager.getInstance()).getPaletteOnScreenEnabled();
            LocalWebServices.find(sheet, "More player options", true).performClick();
            JobsStart.idle(2);
            View menu = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
            View row = LocalWebServices.find(menu, "Artwork colours", false);
            while (!(row.getParent() instanceof ListView)) {
                row = (View) row.getParent();
            }
            ListView items = (ListView) row.getParent();
            items.performItemClick(row, items.getPositionForView(row), 0);
            JobsStart.idle(2);
            assertEquals(!colours, RadioNowPlayingOverflowMenuState.from(SettingsManager.getInstance()).getPaletteOnScreenEnabled());
        }
    }

    private static BrowseItem harbour(RadioPagingAdapter... adapters) {
        for (RadioPagingAdapter adapter : adapters) {
            for (Object item : adapter.snapshot().items) {
                if ("Harbour Histories".equals(((BrowseItem) item).title)) return (BrowseItem) item;
            }
        }
        return null;
    }
}
