package unnamed;

import static org.junit.Assert.assertNotNull;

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

/** The radio service's playback notification (id 48), built by RadioNotificationController. */
@RunWith(RobolectricTestRunner.class)
public class RadioNotificationTest {

    @Test
    public void aPlayingStationPostsTheRadioNotification() throws Exception {
        HttpServer server = RadioStationPlayTest.streamServer(new AtomicInteger());
        ServiceController<RadioPlaybackService> radio = RadioStationPlayTest.startRadio();
        try {
            Station station = RadioStationPlayTest.station("st1", "Test FM", "http://127.0.0.1:" + server.getAddress().getPort() + "/stream");
            radio.get().prepare(station, Collections.singletonList(station), 0);
            NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            RadioStationPlayTest.idleUntil(() -> radio.get().getPlayer().isPlaying() && Shadows.shadowOf(manager).getNotification(48) != null);
            assertNotNull(Shadows.shadowOf(manager).getNotification(48));
        } finally {
            radio.destroy();
            server.stop(0);
        }
    }
}
