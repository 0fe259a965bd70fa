/*
 * Starts the radio service on its own under a Robolectric service controller and plays a station
 * from a local stream. It waits for notification 48 to carry the station title and a pause action
 * in its second slot. It then fires that action's PendingIntent, hands the intent Robolectric
 * recorded back to the service as a start command, as the system would, and checks that the player
 * stops.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.RadioStationPlayTest;
import com.privelor.jukebox.model.Station;
import com.sun.net.httpserver.HttpServer;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

/** J22: the radio service's playback notification (id 48) shows the station, and its pause button pauses the radio player. */
@RunWith(RobolectricTestRunner.class)
public class RadioNotificationTest {

    @Test
    public void thePlayingStationsNotificationNamesItAndItsPauseButtonPausesThePlayer() throws Exception {
        HttpServer server = RadioStationPlayTest.streamServer(new AtomicInteger());
        // The controller is created before the try so the finally block can destroy it along with
        // the server.
        ServiceController<RadioPlaybackService> radio = RadioStationPlayTest.startRadio();
        try {
            Station station = RadioStationPlayTest.station("st1", "Test FM", "http://127.0.0.1:" + server.getAddress().getPort() + "/stream");
            radio.get().prepare(station, Collections.singletonList(station), 0);
            NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            String pause = RuntimeEnvironment.getApplication().getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.btn_pause);
            java.util.function.Supplier<Notification> shown = () -> Shadows.shadowOf(manager).getNotification(48);
            // The player state, the notification and its actions all update asynchronously, so
            // they are polled together. The action title is compared with the app's btn_pause
            // string rather than a fixed literal.
            JobsStart.waitFor(() -> radio.get().getPlayer().isPlaying() && shown.get() != null && shown.get().actions != null
                    && pause.contentEquals(shown.get().actions[1].title));
            assertEquals("Test FM", String.valueOf(shown.get().extras.getCharSequence(Notification.EXTRA_TITLE)));

            // The button's intent goes to the service as Android would start it.
            org.robolectric.shadows.ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
            // Clearing the recorded starts first makes getNextStartedService return the intent
            // that send just produced, not one left over from starting the service.
            app.clearStartedServices();
            shown.get().actions[1].actionIntent.send();
            // Robolectric records the PendingIntent send as a started-service intent without
            // delivering it, so it is delivered here by hand. The 0 is the flags and 2 the start
            // id.
            radio.withIntent(app.getNextStartedService()).startCommand(0, 2);
            // Waiting on playWhenReady confirms the pause request was taken before isPlaying is
            // checked.
            JobsStart.waitFor(() -> !radio.get().getPlayer().getPlayWhenReady());
            assertFalse(radio.get().getPlayer().isPlaying());
        } finally {
            radio.destroy();
            server.stop(0);
        }
    }
}
