package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.caldanix.media.music.musicplayer.search.player.ui.podcast.navigation.PodcastStackDestination;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * A LibriVox book opens on the episode screen, which loads its chapters from a local server and
 * lists them by chapter number, in either direction. The book is made the way the LibriVox list makes one (that list
 * reads the book id under a hidden key, so it can't make it from data).
 */
@RunWith(RobolectricTestRunner.class)
public class AudiobookChaptersTest {

    @Test
    public void bookChaptersAreListedInChapterOrder() throws Exception {
        try (LocalWebServices web = new LocalWebServices(Map.of())) {
            Station book = new Station();
            book.setStationIdProperty("52");
            book.name = "The Lighthouse Log";
            book.mt = "audiobook";
            book.brbitrate = "LibriVox";
            book.uriString = "librivox:52";
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            activity.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, PodcastStackDestination.Companion.episodes(book).createFragment()).commitNow();
            View root = activity.getWindow().getDecorView();
            LocalWebServices.idleUntil(() -> LocalWebServices.find(root, "Chapter 10", false) != null);

            assertTrue(web.requests.contains("/api/feed/audiobooks/"));
            // Ordered by chapter number (numbers, not text), last first until the order is turned.
            assertTrue(top(root, "Chapter 10:") < top(root, "Chapter 2:") && top(root, "Chapter 2:") < top(root, "Chapter 1:"));
            root.findViewById(R.id.station_list_sort_order_action).performClick();
            LocalWebServices.idleUntil(() -> top(root, "Chapter 1:") < top(root, "Chapter 2:"));
            assertTrue(top(root, "Chapter 1:") < top(root, "Chapter 2:") && top(root, "Chapter 2:") < top(root, "Chapter 10:"));
            // A section without an audio address is no chapter.
            assertNull(LocalWebServices.find(root, "Chapter 3", false));

            // A tapped chapter plays in the radio service from its own address.
            Intent intent = new Intent(activity, RadioPlaybackService.class);
            RadioPlaybackService service = Robolectric.buildService(RadioPlaybackService.class, intent).create().get();
            Shadows.shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName(activity, RadioPlaybackService.class), service.onBind(intent));
            LocalWebServices.row(root, "Chapter 2:").performClick();
            LocalWebServices.idleUntil(() -> service.getPlayer() != null && service.getPlayer().isPlaying());
            assertTrue(web.requests.toString(), web.requests.contains("/audio/log-2.wav"));
            assertEquals("Chapter 2: The Lamp", service.currentStationSnapshot().name);
        }
    }

    private static int top(View root, String title) {
        return LocalWebServices.row(root, title).getTop();
    }
}
