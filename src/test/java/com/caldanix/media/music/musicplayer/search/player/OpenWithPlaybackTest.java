/*
 * Tests that a VIEW intent for an audio file becomes the current item of the local playback
 * service's player. Its static helpers are shared with other tests. song writes a one-second
 * silent WAV into the app cache. open creates the service and makes it bindable under Robolectric.
 * It then launches MainActivity with the intent and polls until the first session's player has an
 * item. open stores the service controller in local, which each caller's After method must
 * destroy.
 */
package com.caldanix.media.music.musicplayer.search.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import androidx.media3.common.Player;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackService;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** "Open with": a VIEW intent for an audio file plays it in the local service. */
@RunWith(RobolectricTestRunner.class)
public class OpenWithPlaybackTest {

    /**
     * Set by open; it stays null until then, so an After method that destroys it depends on open
     * having run.
     */
    public static ServiceController<LocalPlaybackService> local;

    @After
    public void stopService() {
        local.destroy();
    }

    @Test
    public void anOpenedAudioFilePlaysInTheLocalService() throws Exception {
        File song = song();
        Player player = open(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(song), "audio/x-wav"));
        assertEquals(Uri.fromFile(song), player.getCurrentMediaItem().localConfiguration.uri);
    }

    public static File song() throws Exception {
        // Same cache path on every call, so repeated calls overwrite one file.
        File song = new File(RuntimeEnvironment.getApplication().getCacheDir(), "song.wav");
        // One second of silence, 8 kHz mono 16-bit.
        ByteBuffer wav = ByteBuffer.allocate(44 + 16000).order(ByteOrder.LITTLE_ENDIAN);
        // Header fields in order: RIFF size 36 + data, fmt chunk size 16, PCM format 1, 1 channel,
        // 8000 Hz, byte rate 16000 (8000 × 2 bytes), block align 2, 16 bits, data size 16000. The
        // 16000 data bytes stay zero, which is silence.
        wav.put("RIFF".getBytes()).putInt(36 + 16000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(16000);
        Files.write(song.toPath(), wav.array());
        return song;
    }

    /** Starts the app with the intent (the local service bound as Android would) and returns the service's player once it has an item. */
    public static Player open(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        local = Robolectric.buildService(LocalPlaybackService.class).create();
        LocalPlaybackService service = local.get();
        // Robolectric binds no service by itself; this maps the service's component to the binder
        // that onBind returns for the media session interface.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocalPlaybackService.class),
                service.onBind(new Intent(androidx.media3.session.MediaSessionService.SERVICE_INTERFACE)));
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Waits for both a session and a current item, because a session's player can exist before
        // the intent's item is queued.
        waitFor(() -> !service.getSessions().isEmpty() && service.getSessions().get(0).getPlayer().getCurrentMediaItem() != null);
        return service.getSessions().get(0).getPlayer();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 600 rounds. Each sleeps 25 ms of real time for background threads and advances the
        // main looper's clock by 100 ms, so the wait is about 15 s of real time at most.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        // Checked once more, so a timeout fails here instead of returning a player without an
        // item.
        assertTrue(condition.getAsBoolean());
    }
}
