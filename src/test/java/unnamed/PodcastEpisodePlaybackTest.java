package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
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

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.Map;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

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
            ServiceController<RadioPlaybackService> radio = Robolectric.buildService(RadioPlaybackService.class, intent).create();
            RadioPlaybackService service = radio.get();
            Shadows.shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(activity, RadioPlaybackService.class), service.onBind(intent));
            PodcastEpisodeFragment episodes = (PodcastEpisodeFragment) fragments.getFragments().get(0);
            LocalWebServices.row(root, "Ep. 2").performClick();
            // While the episode loads, the show screen's player bar shows its spinner in place of Play/pause.
            assertTrue(episodes.playLoadingBar.isShown() && !episodes.playButton.isShown());
            // The player's thread steps on the looper's clock: it is moved on while waiting, or the player never gets ready.
            for (int i = 0; i < 600 && !(service.getPlayer() != null && service.getPlayer().isPlaying()); i++) JobsStart.idle(1);
            assertTrue(web.requests + " " + service.currentStationSnapshot(), service.getPlayer().isPlaying());
            assertTrue(web.requests.contains("/audio/harbour-2.wav"));
            assertEquals("Ep. 2: Salt and Sail", service.currentStationSnapshot().name);
            // Once ready, the episode is kept for continue listening.
            LocalWebServices.idleUntil(() -> !new PodcastLibraryRepository(activity).getContinueListening(1).isEmpty());
            assertEquals("Ep. 2: Salt and Sail", ((Station) new PodcastLibraryRepository(activity).getContinueListening(1).get(0)).name);

            // The show screen's player bar pauses and resumes the episode. After a pause from the notification it shows
            // its play button, which resumes.
            barPausesAndResumes(episodes, service);
            // Heard past 5 s, the episode is kept as the show's resume episode once paused.
            JobsStart.waitFor(() -> service.getPlayer().getCurrentPosition() > 5500);
            NotificationManager manager = (NotificationManager) activity.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
            Supplier<Notification> shown = () -> Shadows.shadowOf(manager).getNotification(48);
            JobsStart.waitFor(() -> shown.get() != null && activity.getString(R.string.btn_pause).contentEquals(shown.get().actions[1].title));
            org.robolectric.shadows.ShadowApplication app = Shadows.shadowOf(activity.getApplication());
            app.clearStartedServices();
            shown.get().actions[1].actionIntent.send();
            radio.withIntent(app.getNextStartedService()).startCommand(0, 2);
            JobsStart.waitFor(() -> !service.getPlayer().getPlayWhenReady() && bar(episodes) == R.drawable.ic_play_24dp);
            episodes.playButton.performClick();
            JobsStart.waitFor(() -> service.getPlayer().isPlaying() && bar(episodes) == R.drawable.ic_pause_24dp);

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

            // A second show's bar pauses and resumes its episode too; then the first show's bar starts that show's
            // resume episode.
            ((DialogFragment) fragments.findFragmentByTag("PodcastNowPlaying")).dismissNow();
            Station sky = new Station();
            sky.setStationIdProperty("podcast_7002");
            sky.name = "Night Sky Notes";
            sky.uriString = web.base + "/feeds/7002.xml";
            fragments.beginTransaction().replace(android.R.id.content, PodcastStackDestination.Companion.episodes(sky).createFragment()).commitNow();
            LocalWebServices.idleUntil(() -> LocalWebServices.find(root, "Ep. 1", false) != null);
            LocalWebServices.row(root, "Ep. 1").performClick();
            JobsStart.waitFor(() -> "Ep. 1: Finding North".equals(service.currentStationSnapshot().name) && service.getPlayer().isPlaying());
            barPausesAndResumes((PodcastEpisodeFragment) fragments.getFragments().get(0), service);
            fragments.beginTransaction().replace(android.R.id.content, PodcastStackDestination.Companion.episodes(show).createFragment()).commitNow();
            PodcastEpisodeFragment first = (PodcastEpisodeFragment) fragments.getFragments().get(0);
            JobsStart.waitFor(() -> first.resumeStation != null && first.playButton.isShown());
            first.playButton.performClick();
            JobsStart.waitFor(() -> "Ep. 2: Salt and Sail".equals(service.currentStationSnapshot().name) && service.getPlayer().isPlaying());
        }
    }

    /** Taps the bar's Play/pause twice: the episode pauses, then plays again, and the icon follows. */
    private static void barPausesAndResumes(PodcastEpisodeFragment episodes, RadioPlaybackService service) throws Exception {
        for (boolean playing : new boolean[] {false, true}) {
            episodes.playButton.performClick();
            JobsStart.waitFor(() -> service.getPlayer().isPlaying() == playing
                    && bar(episodes) == (playing ? R.drawable.ic_pause_24dp : R.drawable.ic_play_24dp));
        }
    }

    /** The icon the bar's Play/pause shows, or 0 while the spinner stands in its place. */
    private static int bar(PodcastEpisodeFragment episodes) {
        return episodes.playButton.isShown() && !episodes.playLoadingBar.isShown()
                ? Shadows.shadowOf(episodes.playButton.getDrawable()).getCreatedFromResId() : 0;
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
