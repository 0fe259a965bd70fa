package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.RadioStationPlayTest;
import com.sun.net.httpserver.HttpServer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J19's receiving side: a shared station link opens the app, which plays the station. */
// The launch's steps can outlast the tone when Robolectric's AudioTrack plays every frame written at once: it ended before a look.
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = LocalAbRepeatStartTest.TimedAudioTrack.class)
public class SharedRadioLinkStartTest {

    @Test
    public void aSharedLinkOpenedFromOutsidePlaysItsStation() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        HttpServer server = RadioStationPlayTest.streamServer(requests);
        try {
            int port = server.getAddress().getPort();
            MainActivity activity = JobsStart.launch(link(port, "sh1", "Shared FM"));
            JobsStart.waitFor(() -> "sh1".equals(RadioPlaybackService.getActiveCurrentStationId()) && RadioPlaybackService.isActiveStationPlaying());
            // Playing counts from buffering, before the stream is requested.
            JobsStart.waitFor(() -> requests.get() > 0);
            assertEquals("Shared FM", ((RadioPlaybackService) JobsStart.SERVICES.get(RadioPlaybackService.class)).currentStationSnapshot().name);
            // A second link while the app runs: the running (singleTask) activity gets it as a new intent, without a pause.
            activity.onNewIntent(link(port, "sh2", "Second FM"));
            JobsStart.waitFor(() -> "sh2".equals(RadioPlaybackService.getActiveCurrentStationId()) && RadioPlaybackService.isActiveStationPlaying());
        } finally {
            server.stop(0);
        }
    }

    private static Intent link(int port, String id, String name) {
        String json = "{\"station_id\":\"" + id + "\",\"name\":\"" + name + "\",\"stream_url\":\"http://127.0.0.1:" + port + "/stream\"}";
        String payload = Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        return new Intent(Intent.ACTION_VIEW, Uri.parse("radioplayer://radio/play?payload=" + payload));
    }
}
