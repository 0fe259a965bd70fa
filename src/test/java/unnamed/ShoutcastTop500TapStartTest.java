package unnamed;

import static org.junit.Assert.assertTrue;

import android.view.View;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.RadioStationPlayTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A Shoutcast Top 500 station tapped on the Radio tab's Saved screen plays the stream its tune-in playlist names. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = LocalAbRepeatStartTest.TimedAudioTrack.class)
public class ShoutcastTop500TapStartTest {

    @Test
    public void aTop500StationTappedPlaysItsStream() throws Exception {
        try (LocalWebServices web = new LocalWebServices(java.util.Map.of())) {
            // A saved favourite must not keep the Top 500 row from starting.
            assertTrue(RadioStationStore.toggleFavorite(RadioStationPlayTest.station("tap1", "Tap FM", web.base + "/stream/tap1")));
            MainActivity activity = JobsStart.launch();
            JobsStart.tab(activity, "Radio");
            JobsStart.idle(10);
            JobsStart.fragment(activity.getSupportFragmentManager(), RadioFragment.class).openRadioFavoritesLegacy();
            View decor = activity.getWindow().getDecorView();
            // Calm Waves' Top 500 row (its subtitle starts with its genre).
            JobsStart.waitFor(() -> LocalWebServices.find(decor, "Ambient  \u2022", false) != null);
            LocalWebServices.row(decor, "Ambient  \u2022").performClick();
            JobsStart.waitFor(() -> RadioPlaybackService.isActiveStationPlaying() && web.requests.contains("/stream/u4"));
            assertTrue(web.requests.toString(), web.requests.stream().anyMatch(p -> p.endsWith("/sbin/tunein-station.m3u")));
        }
    }
}
