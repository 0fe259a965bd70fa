/*
 * Checks that a band moved in the equaliser, opened from the local player, reaches the playback
 * service's effects processor, and that a reverb processor keeps its output length when the
 * channel count changes. The first test drives the UI: it clicks the player's equaliser button,
 * moves one slider with a key press, then reads the processor's parameters out of the running
 * LocalPlaybackService by reflection. The second test builds a PlaybackDspAudioProcessor straight
 * from stored reverb preferences and feeds it one second of zeroed 16-bit audio, first mono and
 * then stereo.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.SeekBar;
import androidx.media3.common.C;
import androidx.media3.common.audio.AudioProcessor;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackService;
import com.caldanix.media.music.musicplayer.search.player.playback.audio.PlaybackDspAudioProcessor;
import com.caldanix.media.music.musicplayer.search.player.playback.audio.PlaybackDspParameters;
import com.caldanix.media.music.musicplayer.search.player.playback.audio.PlaybackDspPreferenceResolver;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.ProEqualizerFragment;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J14: a band moved in the equaliser opened from the local player reaches the effects processor the player's audio runs through. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class LocalEqualizerStartTest {

    @Test
    public void aBandMovedInThePlayersEqualiserReachesThePlayersEffects() throws Exception {
        MainActivity activity = LocalPlayStartTest.play();
        activity.findViewById(R.id.player_action_equalizer).performClick();
        JobsStart.idle(10);
        ProEqualizerFragment equalizer = JobsStart.fragment(activity.getSupportFragmentManager(), ProEqualizerFragment.class);
        // Index 5 is used again in the assertion on getEqualizerLevels, so both must change
        // together.
        SeekBar band = equalizer.sliders[5];
        band.requestFocus();
        // Focus and then a right-arrow key make the SeekBar move by its key increment as a user
        // change, without needing touch coordinates.
        band.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        JobsStart.idle(5);

        assertTrue(parameters().getEqualizerEnabled());
        // The stored level is the slider's progress shifted by MAX_BAND_LEVEL, so a progress equal
        // to MAX_BAND_LEVEL expects level 0 and one step right of it expects 1.
        assertEquals(band.getProgress() - ProEqualizerFragment.MAX_BAND_LEVEL, parameters().getEqualizerLevels()[5]);

        // Switched off, the effects step aside.
        equalizer.enableSwitch.performClick();
        JobsStart.idle(5);
        // This checks the processor's overall switch, a separate flag from the equaliser flag
        // asserted above.
        assertFalse(parameters().getEnabled());
    }

    @Test
    public void reverbRunsOnWhenATrackWithAnotherChannelCountFollows() throws Exception {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("effects", 0);
        // commit writes synchronously, so the resolver below already reads the reverb preset.
        preferences.edit().putString("audiofx.reverb.preset", "3").commit();
        PlaybackDspAudioProcessor processor = new PlaybackDspAudioProcessor();
        processor.apply(PlaybackDspPreferenceResolver.INSTANCE.resolve(preferences, true));
        // The same processor instance is reconfigured for each layout; in Media3 a new format
        // takes effect only after flush, hence the call right after configure.
        for (int channels : new int[] {1, 2}) {
            processor.configure(new AudioProcessor.AudioFormat(44100, channels, C.ENCODING_PCM_16BIT));
            processor.flush();
            // One second of PCM at 2 bytes per sample: 44100 × 1 × 2 = 88200 bytes for mono and
            // 176400 for stereo, in native byte order.
            ByteBuffer input = ByteBuffer.allocateDirect(44100 * channels * 2).order(ByteOrder.nativeOrder());
            processor.queueInput(input);
            assertEquals(44100 * channels * 2, processor.getOutput().remaining());
        }
    }

    /** The parameters the local service's effects processor runs with. */
    private static PlaybackDspParameters parameters() throws Exception {
        // This goes from the service instance held in JobsStart.SERVICES to its private
        // localDspProcessor field, then to that processor's private parameters field; renaming
        // either field fails here with NoSuchFieldException.
        return (PlaybackDspParameters) field(field(JobsStart.SERVICES.get(LocalPlaybackService.class), "localDspProcessor"), "parameters");
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, not at its superclasses, and
        // setAccessible lets the private value be read.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
