package unnamed;

import static org.junit.Assert.assertTrue;

import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.RadioStationPlayTest;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1/J3: a station tapped in the Radio tab's list, or on its Saved screen, plays through the radio service. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = LocalAbRepeatStartTest.TimedAudioTrack.class)
public class SavedStationTapStartTest {

    @Test
    public void aTappedStationPlays() throws Exception {
        try (LocalWebServices web = new LocalWebServices(java.util.Map.of())) {
            assertTrue(RadioStationStore.toggleFavorite(RadioStationPlayTest.station("tap1", "Tap FM", web.base + "/stream/tap1")));
            MainActivity activity = JobsStart.launch();
            View decor = activity.getWindow().getDecorView();
            JobsStart.tab(activity, "Radio");
            // The second row of the Radio tab's list (after Pop Hits One): that station's stream is asked for and plays.
            JobsStart.waitFor(() -> LocalWebServices.find(decor, "Calm Waves", false) != null);
            LocalWebServices.row(decor, "Calm Waves").performClick();
            JobsStart.waitFor(() -> web.requests.contains("/stream/u4") && RadioPlaybackService.isActiveStationPlaying());
            // A row of the Saved screen.
            JobsStart.fragment(activity.getSupportFragmentManager(), RadioFragment.class).openRadioFavoritesLegacy();
            JobsStart.waitFor(() -> LocalWebServices.find(decor, "Tap FM", false) != null);
            LocalWebServices.row(decor, "Tap FM").performClick();
            JobsStart.waitFor(() -> "tap1".equals(RadioPlaybackService.getActiveCurrentStationId()) && RadioPlaybackService.isActiveStationPlaying());
            // Playing counts from buffering, before the stream is requested.
            JobsStart.waitFor(() -> web.requests.contains("/stream/tap1"));
        }
    }
}
