package unnamed;

import static org.junit.Assert.assertTrue;

import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.RadioStationPlayTest;
import com.sun.net.httpserver.HttpServer;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1/J3: a saved station tapped on the Radio tab's Saved screen plays through the radio service. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = LocalAbRepeatStartTest.TimedAudioTrack.class)
public class SavedStationTapStartTest {

    @Test
    public void aSavedStationTappedPlays() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        HttpServer server = RadioStationPlayTest.streamServer(requests);
        try {
            assertTrue(RadioStationStore.toggleFavorite(RadioStationPlayTest.station("tap1", "Tap FM",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/stream")));
            MainActivity activity = JobsStart.launch();
            JobsStart.tab(activity, "Radio");
            JobsStart.idle(10);
            JobsStart.fragment(activity.getSupportFragmentManager(), RadioFragment.class).openRadioFavoritesLegacy();
            JobsStart.waitFor(() -> LocalWebServices.find(activity.getWindow().getDecorView(), "Tap FM", false) != null);
            LocalWebServices.row(activity.getWindow().getDecorView(), "Tap FM").performClick();
            JobsStart.waitFor(() -> "tap1".equals(RadioPlaybackService.getActiveCurrentStationId()) && RadioPlaybackService.isActiveStationPlaying());
            // Playing counts from buffering, before the stream is requested.
            JobsStart.waitFor(() -> requests.get() > 0);
        } finally {
            server.stop(0);
        }
    }
}
