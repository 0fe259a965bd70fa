package com.privelor.jukebox.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;

import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.RadioStationPlayTest;
import com.sun.net.httpserver.HttpServer;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

import unnamed.RadioStationStore;
import unnamed.RadioStationSync;

@RunWith(RobolectricTestRunner.class)
public class AndroidAutoVoiceSearchTest {

    @Test
    public void aSpokenRadioRequestPlaysTheMatchingFavourite() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AtomicInteger requests = new AtomicInteger();
        HttpServer server = RadioStationPlayTest.streamServer(requests);
        RadioStationStore.toggleFavorite(RadioStationPlayTest.station("fav2", "Harbour FM",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/stream"));
        RadioStationStore.toggleFavorite(RadioStationPlayTest.station("fav3", "Jazz Cafe", "http://127.0.0.1:1/none"));
        // The favourites are saved on the database thread; a task queued behind them waits for the saves.
        RadioStationSync.executor.submit(() -> { }).get();
        // The car connects after the favourites were saved.
        ServiceController<AndroidAutoMediaService> car = Robolectric.buildService(AndroidAutoMediaService.class).create();
        ServiceController<RadioPlaybackService> radio = RadioStationPlayTest.startRadio();
        try {
            Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                    new ComponentName(app, RadioPlaybackService.class), radio.get().onBind(radio.getIntent()));

            // "play" and "radio" are request words; "harbour" finds the station by its name.
            car.get().mediaSessionCallback.onPlayFromSearch("play harbour radio", null);
            RadioStationPlayTest.idleUntil(() -> radio.get().getPlayer().isPlaying());

            assertTrue(requests.get() > 0);
            assertEquals("fav2", RadioPlaybackService.getActiveCurrentStationId());
        } finally {
            radio.destroy();
            car.destroy();
            server.stop(0);
        }
    }
}
