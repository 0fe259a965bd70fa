package unnamed;

import com.privelor.jukebox.model.Station;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The saved screen's counts and its Recently Played list, from the start (a class of its own: the app keeps its first
 * Application for the JVM, as one process does, so it runs first in its JVM).
 */
@RunWith(RobolectricTestRunner.class)
public class RadioSavedScreenStartTest {

    @Test
    public void theSavedScreenCountsItsFavouritesAndOpensRecentlyPlayed() throws Exception {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        for (int i = 1; i <= 3; i++) RadioStationStore.toggleFavorite(station("rb_f" + i, "Fav " + i));
        // Two stations played: the stored recent list and the played rows hold them.
        RadioPlaylistRepo repo = new RadioPlaylistRepo(app);
        for (int i = 1; i <= 2; i++) {
            Station recent = station("rb_r" + i, "Recent " + i);
            RadioStationStore.addRecent(app, recent);
            long playedAt = i;
            java.util.concurrent.CompletableFuture.runAsync(() -> repo.recordRecentPlay(playedAt, recent.getStationId())).join();
        }
        com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity activity = JobsStart.launch();
        JobsStart.tab(activity, "Radio");
        JobsStart.idle(10);
        JobsStart.fragment(activity.getSupportFragmentManager(), com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment.class).openRadioFavoritesLegacy();
        android.view.View decor = activity.getWindow().getDecorView();
        JobsStart.waitFor(() -> JobsStart.text(decor).contains("Favourites (3)") && LocalWebServices.find(decor, "Recently Played", false) != null);
        // Recently Played opens over the saved lists with its stations.
        LocalWebServices.row(decor, "Recently Played").performClick();
        JobsStart.waitFor(() -> JobsStart.text(decor).containsAll(java.util.List.of("Recent 1", "Recent 2")) && !JobsStart.text(decor).contains("Fav 1"));
    }

    private static Station station(String id, String name) {
        Station station = new Station();
        station.setStationId(id);
        station.setName(name);
        station.setUriString("http://127.0.0.1:9/" + id);
        return station;
    }
}
