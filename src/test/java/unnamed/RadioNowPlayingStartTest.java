package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueBottomSheetDialogFragment;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.RadioStationPlayTest;
import com.privelor.jukebox.model.Station;
import com.sun.net.httpserver.HttpServer;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J3: with a station playing, the radio tab's mini player opens now playing, its queue sheet, shares the station (J19), and skips. */
@RunWith(RobolectricTestRunner.class)
public class RadioNowPlayingStartTest {

    @Test
    public void theMiniPlayerOpensNowPlayingWhoseQueueListsTheStationsShareSendsItAndNextSkips() throws Exception {
        HttpServer server = RadioStationPlayTest.streamServer(new AtomicInteger());
        try {
            MainActivity activity = JobsStart.launch();
            JobsStart.tab(activity, "Radio");
            RadioPlaybackService service = (RadioPlaybackService) JobsStart.SERVICES.get(RadioPlaybackService.class);
            List<Station> queue = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                queue.add(RadioStationPlayTest.station("s" + i, "Station " + i, "http://127.0.0.1:" + server.getAddress().getPort() + "/stream/" + i));
            }
            service.prepare(queue.get(0), queue, 0);
            // Once the stream is ready the station is kept as recently played.
            RadioPlaylistRepo recents = new RadioPlaylistRepo(activity);
            JobsStart.waitFor(() -> java.util.concurrent.CompletableFuture.supplyAsync(((ListQueryRepository) recents.recentPlaylistDao)::loadAll).join()
                    .stream().anyMatch(row -> "s0".equals(((RecentStationRecord) row).stationId)));
            JobsStart.idle(10);

            activity.findViewById(R.id.parentMini).performClick();
            JobsStart.idle(10);
            // The shown station is read from the service.
            int playing = Integer.parseInt(RadioPlaybackService.getActiveCurrentStationId().substring(1));
            Dialog nowPlaying = ShadowDialog.getLatestDialog();
            assertEquals("Station " + playing, ((TextView) nowPlaying.findViewById(R.id.radio_now_playing_station_name)).getText().toString());
            assertTrue(JobsStart.text(nowPlaying.getWindow().getDecorView()).contains((playing + 1) + " of 3"));

            nowPlaying.findViewById(R.id.radio_now_playing_queue_peek).performClick();
            JobsStart.idle(10);
            RadioQueueBottomSheetDialogFragment sheet = JobsStart.fragment(activity.getSupportFragmentManager(), RadioQueueBottomSheetDialogFragment.class);
            RecyclerView list = sheet.getDialog().findViewById(R.id.recyclerView);
            // The sheet's list gets its adapter once the queue is loaded, which can come after the steps above.
            JobsStart.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            assertEquals(3, list.getAdapter().getItemCount());
            sheet.dismiss();
            JobsStart.idle(5);

            // J19: the share card sends a store link whose referrer carries the playing station.
            nowPlaying.findViewById(R.id.radio_now_playing_action_share_card).performClick();
            JobsStart.idle(5);
            android.content.Intent chooser = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            String text = ((android.content.Intent) chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT)).getStringExtra(android.content.Intent.EXTRA_TEXT);
            String referrer = android.net.Uri.parse(text.substring(text.indexOf("https://play.google.com/"))).getQueryParameter("referrer");
            assertEquals("s" + playing, SharedRadioLinks.parseSharedRadioTarget(referrer).stationId);

            if (playing == 2) return;
            nowPlaying.findViewById(R.id.radio_now_playing_action_next).performClick();
            JobsStart.waitFor(() -> ("s" + (playing + 1)).equals(RadioPlaybackService.getActiveCurrentStationId()));
            JobsStart.waitFor(() -> ("Station " + (playing + 1)).equals(((TextView) nowPlaying.findViewById(R.id.radio_now_playing_station_name)).getText().toString()));
        } finally {
            server.stop(0);
        }
    }
}
