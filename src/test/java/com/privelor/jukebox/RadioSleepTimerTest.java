/*
 * Plays a station from the local WAV stream server through the radio service and starts a
 * two-second sleep timer. It then polls until the player stops wanting to play, recording the
 * lowest volume seen along the way. The test checks that playback paused, that the volume dipped
 * below 1 before the pause, and that it is back at exactly 1 afterwards. It also checks that the
 * timer is no longer running.
 */
package com.privelor.jukebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.media3.exoplayer.ExoPlayer;

import com.privelor.jukebox.model.Station;
import com.sun.net.httpserver.HttpServer;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import unnamed.SleepTimer;

@RunWith(RobolectricTestRunner.class)
// The tone plays no faster than the looper's clock, so it still plays when a polled look comes.
@org.robolectric.annotation.Config(shadows = unnamed.LocalAbRepeatStartTest.TimedAudioTrack.class)
public class RadioSleepTimerTest {

    @Test
    public void playingStationFadesOutAndPausesWhenTheTimerEnds() throws Exception {
        HttpServer server = RadioStationPlayTest.streamServer(new AtomicInteger());
        ServiceController<RadioPlaybackService> radio = RadioStationPlayTest.startRadio();
        try {
            RadioPlaybackService service = radio.get();
            Station station = RadioStationPlayTest.station("st3", "Night FM",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/stream");
            // The station is queued as a single-item list and played from index 0.
            service.prepare(station, Collections.singletonList(station), 0);
            ExoPlayer player = service.getPlayer();
            RadioStationPlayTest.idleUntil(player::isPlaying);
            assertTrue(player.isPlaying());

            // Two seconds, as the timer dialog passes its minutes times 60.
            SleepTimer.getInstance().startTimer(2, false);
            // A one-element array lets the polling lambda update the minimum, which a local
            // variable captured by the lambda could not hold.
            float[] lowest = {1f};
            RadioStationPlayTest.idleUntil(() -> {
                // Volume is sampled once per 50 ms poll, so only a fade that lasts longer than a
                // poll can show up in the minimum.
                lowest[0] = Math.min(lowest[0], player.getVolume());
                return !player.getPlayWhenReady();
            });

            assertFalse(player.getPlayWhenReady());
            assertTrue(lowest[0] < 1f);
            // A delta of 0 requires the volume to be restored exactly to 1, not just near it.
            assertEquals(1f, player.getVolume(), 0f);
            assertFalse(SleepTimer.getInstance().isRunning());
        } finally {
            // Tearing down in finally stops the service and the HTTP server even when an assertion
            // fails.
            radio.destroy();
            server.stop(0);
        }
    }
}
