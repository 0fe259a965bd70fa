/*
 * Drives the app from launch into radio playback against a local HTTP stream. It opens the
 * equaliser from the radio now-playing dialog, nudges one band with a key press, and checks that
 * the new level reaches the DSP parameters of the software processor registered for the radio
 * owner. The station is started through the service directly, so the mini player has a station to
 * open. radioParameters reaches that processor by reflection, and the test polls it until the
 * equaliser is enabled before comparing levels.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.SeekBar;
import com.caldanix.media.music.musicplayer.search.player.playback.AppAudioEffectsCoordinator;
import com.caldanix.media.music.musicplayer.search.player.playback.audio.PlaybackDspAudioProcessor;
import com.caldanix.media.music.musicplayer.search.player.playback.audio.PlaybackDspParameters;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.ProEqualizerFragment;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.RadioStationPlayTest;
import com.privelor.jukebox.model.Station;
import com.sun.net.httpserver.HttpServer;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J14: a band moved in the equaliser opened from radio now playing reaches the effects processor the radio player's audio runs through. */
@RunWith(RobolectricTestRunner.class)
public class RadioEqualizerStartTest {

    @Test
    public void aBandMovedInTheRadioEqualiserReachesTheRadioPlayersEffects() throws Exception {
        HttpServer server = RadioStationPlayTest.streamServer(new AtomicInteger());
        try {
            MainActivity activity = JobsStart.launch();
            JobsStart.tab(activity, "Radio");
            RadioPlaybackService service = (RadioPlaybackService) JobsStart.SERVICES.get(RadioPlaybackService.class);
            // The station's URL uses the local server's actual port, so playback reads the stream
            // from this server.
            Station station = RadioStationPlayTest.station("s0", "Station 0", "http://127.0.0.1:" + server.getAddress().getPort() + "/stream");
            service.prepare(station, Collections.singletonList(station), 0);
            // The clicks below wait for playback to start, so the mini player and its dialog have
            // a playing station to show.
            JobsStart.waitFor(RadioPlaybackService::isActiveStationPlaying);
            JobsStart.idle(10);

            activity.findViewById(R.id.parentMini).performClick();
            JobsStart.idle(10);
            ShadowDialog.getLatestDialog().findViewById(R.id.radio_now_playing_action_equalizer).performClick();
            JobsStart.idle(10);
            // Index 5 picks the sixth slider. The assertion reads the same index from the
            // parameters, so the two must change together.
            SeekBar band = JobsStart.fragment(activity.getSupportFragmentManager(), ProEqualizerFragment.class).sliders[5];
            band.requestFocus();
            // A DPAD_RIGHT key press on a SeekBar moves its progress up by one key step. This
            // reaches the fragment's change handling without touch events.
            band.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
            // The parameters can change after the key event returns, so the test polls until the
            // equaliser is enabled rather than reading at once.
            JobsStart.waitFor(() -> radioParameters().getEqualizerEnabled());

            // Progress minus MAX_BAND_LEVEL gives the signed level. For example, if MAX_BAND_LEVEL
            // were 15 and the progress 16, the stored level would have to be 1.
            assertEquals(band.getProgress() - ProEqualizerFragment.MAX_BAND_LEVEL, radioParameters().getEqualizerLevels()[5]);
        } finally {
            // The server is stopped with no delay, whether or not the assertion passed.
            server.stop(0);
        }
    }

    /** The parameters of the processor the radio player was built with (registered under the radio owner). */
    private static PlaybackDspParameters radioParameters() {
        try {
            // softwareProcessors is read as a static field (get(null)) and holds a map keyed by
            // owner. Neither it nor the processor's parameters field is reachable without
            // reflection.
            Field processors = AppAudioEffectsCoordinator.class.getDeclaredField("softwareProcessors");
            processors.setAccessible(true);
            Object processor = ((Map<?, ?>) processors.get(null)).get(AppAudioEffectsCoordinator.Owner.RADIO);
            Field parameters = PlaybackDspAudioProcessor.class.getDeclaredField("parameters");
            parameters.setAccessible(true);
            return (PlaybackDspParameters) parameters.get(processor);
        } catch (ReflectiveOperationException e) {
            // A reflection failure, such as a renamed field, becomes a test failure instead of a
            // checked exception.
            throw new AssertionError(e);
        }
    }
}
