package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.RadioStationPlayTest;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The radio service's station retry: a stream failing past the player's own retries is started again. */
@RunWith(RobolectricTestRunner.class)
public class RadioStreamRetryStartTest {

    static {
        // A TLS hello (the https variant) sent to the plain HTTP server is closed after a second.
        System.setProperty("sun.net.httpserver.maxReqTime", "1");
    }

    @Test
    public void aStreamFailingPastThePlayersRetriesIsStartedAgain() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        byte[] audio = RadioStationPlayTest.wav(60);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The first three requests of /stream answer 503, and so do its other stream variants ("/stream/;").
        server.createContext("/stream", ex -> {
            boolean fail = !ex.getRequestURI().getPath().equals("/stream") || requests.incrementAndGet() <= 3;
            ex.sendResponseHeaders(fail ? 503 : 200, fail ? -1 : audio.length);
            try (OutputStream out = ex.getResponseBody()) {
                if (!fail) out.write(audio);
            } catch (Exception ignored) {
                // the player closed the stream
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        try {
            String json = "{\"station_id\":\"rt1\",\"name\":\"Retry FM\",\"stream_url\":\"http://127.0.0.1:"
                    + server.getAddress().getPort() + "/stream\"}";
            String payload = Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            JobsStart.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("radioplayer://radio/play?payload=" + payload)));
            JobsStart.waitFor(() -> requests.get() > 3 && RadioPlaybackService.isActiveStationPlaying());
            assertEquals("rt1", RadioPlaybackService.getActiveCurrentStationId());
            // A stream refresh that found no station for an index outside the queue gives listeners none: its event is
            // logged for the current station, and the refused auto-skip is cancelled after it, as for an index in the queue.
            RadioQueueController queue = ReflectionHelpers.getField(JobsStart.SERVICES.get(RadioPlaybackService.class), "failureRefreshLifecycleController");
            for (int index : new int[]{queue.stations.size(), 0}) {
                queue.skipState.cancelled = false;
                queue.selectStation(index, "stale_stream_empty");
                assertTrue(queue.skipState.cancelled);
                assertEquals("rt1", RadioPlaybackService.getActiveCurrentStationId());
            }
        } finally {
            server.stop(0);
        }
    }
}
