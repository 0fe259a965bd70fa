package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.model.Station;
import java.util.List;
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
                    && playedRows(app).size() == 2);
            // Calm Waves made a favourite from its row menu: its favourite's copy holds its stream in uriString alone.
            LocalWebServices.row(decor, "Calm Waves").performLongClick();
            LocalWebServices.find(org.robolectric.Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView(), "Add to favourites", false).performClick();
            JobsStart.waitFor(() -> RadioStationStore.isFavorite("u4"));
            RadioFragment radio = JobsStart.fragment(activity.getSupportFragmentManager(), RadioFragment.class);
            radio.openRadioFavoritesLegacy();
            // The first open shows Recently Played.
            JobsStart.waitFor(() -> JobsStart.text(decor).contains("Favourites (4)") && recentRow(decor, "Calm Waves") != null);
            org.junit.Assert.assertTrue(RadioStationStore.loadRecent(app).isEmpty());
            String popLine = JobsStart.text(recentRow(decor, "Pop Hits One")).get(1).split(" {2}• {2}")[0];
            String calmLine = JobsStart.text(recentRow(decor, "Calm Waves")).get(1).split(" {2}• {2}")[0];
            // The favourite's Recently Played row plays its own stream.
            int asked = web.requests.size();
            recentRow(decor, "Calm Waves").performClick();
            JobsStart.waitFor(() -> web.requests.lastIndexOf("/stream/u4") >= asked && "u4".equals(RadioPlaybackService.getActiveCurrentStationId())
                    && RadioPlaybackService.isActiveStationPlaying() && "u4".equals(playedRows(app).get(0)));
            // Pop Hits One played again from its row: its stream sends no title, so the player keeps no now-playing text
            // for it, and neither its ctqueryString nor the replayed rows' second lines take its name.
            recentRow(decor, "Pop Hits One").performClick();
            JobsStart.waitFor(() -> "u3".equals(RadioPlaybackService.getActiveCurrentStationId()) && RadioPlaybackService.isActiveStationPlaying()
                    && RadioPlaybackService.getActiveRecordingStation() != null && "u3".equals(playedRows(app).get(0)));
            JobsStart.idle(20);
            org.junit.Assert.assertNotEquals("Pop Hits One", RadioPlaybackService.getActiveRecordingStation().ctqueryString);
            org.junit.Assert.assertEquals(calmLine, JobsStart.text(recentRow(decor, "Calm Waves")).get(1).split(" {2}• {2}")[0]);
            org.junit.Assert.assertEquals(popLine, JobsStart.text(recentRow(decor, "Pop Hits One")).get(1).split(" {2}• {2}")[0]);
            // Reopened, the Saved screen shows the row's second line as on the first open (its bitrate aside: the Top 500
            // list that open loads caches the station with one).
            activity.getOnBackPressedDispatcher().onBackPressed();
            JobsStart.waitFor(() -> JobsStart.fragment(activity.getSupportFragmentManager(), RadioSavedFragment.class) == null);
            radio.openRadioFavoritesLegacy();
            JobsStart.waitFor(() -> recentRow(decor, "Calm Waves") != null);
            org.junit.Assert.assertTrue(RadioStationStore.loadRecent(app).isEmpty());
            org.junit.Assert.assertEquals(popLine, JobsStart.text(recentRow(decor, "Pop Hits One")).get(1).split(" {2}• {2}")[0]);
            // Recently Played opens over the saved lists with its stations.
            LocalWebServices.row(decor, "Recently Played").performClick();
            JobsStart.waitFor(() -> JobsStart.text(decor).containsAll(List.of("Pop Hits One", "Calm Waves")) && !JobsStart.text(decor).contains("Fav 1"));
        }
    }

    /** The Saved screen's row of the station under its Recently Played heading, or null while none is shown. */
    private static android.view.View recentRow(android.view.View decor, String name) {
        if (LocalWebServices.find(decor, "Recently Played", false) == null) return null;
        android.view.View heading = LocalWebServices.row(decor, "Recently Played");
        android.view.ViewGroup list = (android.view.ViewGroup) heading.getParent();
        for (int i = list.indexOfChild(heading) + 1; i < list.getChildCount(); i++) {
            if (JobsStart.text(list.getChildAt(i)).indexOf(name) == 0) return list.getChildAt(i);
        }
        return null;
    }

    /** The played rows' stations (radio_recently_played), newest first, read off the main thread as the app reads them. */
    private static List<String> playedRows(android.content.Context app) {
        return java.util.concurrent.CompletableFuture.supplyAsync(() -> ((List<RecentStationRecord>) ((ListQueryRepository) new RadioPlaylistRepo(app).recentPlaylistDao).loadAll())
                .stream().map(row -> row.stationId).collect(java.util.stream.Collectors.toList())).join();
    }

    private static Station station(String id, String name) {
        Station station = new Station();
        station.setStationId(id);
        station.setName(name);
        station.setUriString("http://127.0.0.1:9/" + id);
        return station;
    }
}
