package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.model.Station;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The saved screen's counts and its Recently Played list, from the start (a class of its own: the app keeps its first
 * Application for the JVM, as one process does, so it runs first in its JVM).
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h1000dp", shadows = LocalAbRepeatStartTest.TimedAudioTrack.class)
public class RadioSavedScreenStartTest {

    @Test
    public void theSavedScreenCountsItsFavouritesAndOpensRecentlyPlayed() throws Exception {
        try (LocalWebServices web = new LocalWebServices(java.util.Map.of())) {
            android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
            for (int i = 1; i <= 3; i++) RadioStationStore.toggleFavorite(station("rb_f" + i, "Fav " + i));
            MainActivity activity = JobsStart.launch();
            android.view.View decor = activity.getWindow().getDecorView();
            JobsStart.tab(activity, "Radio");
            // Two stations played from the Radio tab's list, each for a moment: the played rows hold them, the stored
            // recent list (a station played 30 s) not.
            JobsStart.waitFor(() -> LocalWebServices.find(decor, "Calm Waves", false) != null);
            LocalWebServices.row(decor, "Calm Waves").performClick();
            JobsStart.waitFor(() -> web.requests.contains("/stream/u4") && RadioPlaybackService.isActiveStationPlaying());
            LocalWebServices.row(decor, "Pop Hits One").performClick();
            JobsStart.waitFor(() -> web.requests.contains("/stream/u3") && RadioPlaybackService.isActiveStationPlaying()
                    && playedRows(app) == 2);
            JobsStart.fragment(activity.getSupportFragmentManager(), com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment.class).openRadioFavoritesLegacy();
            // The first open shows Recently Played.
            JobsStart.waitFor(() -> JobsStart.text(decor).contains("Favourites (3)") && LocalWebServices.find(decor, "Recently Played", false) != null);
            org.junit.Assert.assertTrue(RadioStationStore.loadRecent(app).isEmpty());
            // Recently Played opens over the saved lists with its stations.
            LocalWebServices.row(decor, "Recently Played").performClick();
            JobsStart.waitFor(() -> JobsStart.text(decor).containsAll(java.util.List.of("Pop Hits One", "Calm Waves")) && !JobsStart.text(decor).contains("Fav 1"));
        }
    }

    /** The number of played rows (radio_recently_played), read off the main thread as the app reads them. */
    private static int playedRows(android.content.Context app) {
        return java.util.concurrent.CompletableFuture.supplyAsync(() ->
                ((ListQueryRepository) new RadioPlaylistRepo(app).recentPlaylistDao).loadAll().size()).join();
    }

    private static Station station(String id, String name) {
        Station station = new Station();
        station.setStationId(id);
        station.setName(name);
        station.setUriString("http://127.0.0.1:9/" + id);
        return station;
    }
}
