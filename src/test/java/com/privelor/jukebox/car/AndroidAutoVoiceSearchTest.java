/*
 * Drives the car media service's search callback with spoken-style requests and checks which
 * station the radio playback service ends up playing. Each test first stores favourites, then
 * creates the car service and starts the radio service. It registers the radio service's binder so
 * the car service's bind is answered in-process, and only then calls onPlayFromSearch. A local
 * HTTP server serves the stream, and its request counter shows whether playback really fetched it.
 * The finally blocks destroy both services and stop the server even when an assertion fails.
 */
package com.privelor.jukebox.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.RadioStationPlayTest;
import com.privelor.jukebox.model.Station;
import com.sun.net.httpserver.HttpServer;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

import unnamed.PodcastLibraryRepository;
import unnamed.RadioStationStore;
import unnamed.RadioStationSync;
import unnamed.WebServiceHosts;

@RunWith(RobolectricTestRunner.class)
public class AndroidAutoVoiceSearchTest {

    @Test
    public void aSpokenRadioRequestPlaysTheMatchingFavourite() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AtomicInteger requests = new AtomicInteger();
        // The counter is shared with the server, so the test can see requests made by the player;
        // the stream address below embeds this server's port.
        HttpServer server = RadioStationPlayTest.streamServer(requests);
        RadioStationStore.toggleFavorite(RadioStationPlayTest.station("fav2", "Harbour FM",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/stream"));
        // A second favourite whose name lacks "harbour", so the search has to pick between
        // stations rather than take the only one.
        RadioStationStore.toggleFavorite(RadioStationPlayTest.station("fav3", "Jazz Cafe", "http://127.0.0.1:1/none"));
        // The favourites are saved on the database thread; a task queued behind them waits for the saves.
        RadioStationSync.executor.submit(() -> { }).get();
        // The car connects after the favourites were saved.
        ServiceController<AndroidAutoMediaService> car = Robolectric.buildService(AndroidAutoMediaService.class).create();
        ServiceController<RadioPlaybackService> radio = RadioStationPlayTest.startRadio();
        try {
            // Robolectric answers bindService for this component with the radio service's own
            // binder; without it the car service's request would not reach playback.
            Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                    new ComponentName(app, RadioPlaybackService.class), radio.get().onBind(radio.getIntent()));

            // "play" and "radio" are request words; "harbour" finds the station by its name.
            car.get().mediaSessionCallback.onPlayFromSearch("play harbour radio", null);
            // Playback starts asynchronously after the search, so the assertions wait until the
            // player reports playing.
            RadioStationPlayTest.idleUntil(() -> radio.get().getPlayer().isPlaying());

            // A count above zero shows fav2's stream was fetched from the local server, not merely
            // selected.
            assertTrue(requests.get() > 0);
            assertEquals("fav2", RadioPlaybackService.getActiveCurrentStationId());
        } finally {
            radio.destroy();
            car.destroy();
            server.stop(0);
        }
    }

    @Test
    public void aSpokenPodcastRequestPlaysTheFavouriteEpisodeAndANoMatchShowsTheError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HttpServer server = RadioStationPlayTest.streamServer(new AtomicInteger());
        Station episode = RadioStationPlayTest.station("podcast_ep_2", "Ep. 2: Salt and Sail",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/stream");
        episode.mt = "podcast_episode";
        // The episode is stored as a favourite of the show before the car service is created, so
        // the search below can match it by words of its title.
        new PodcastLibraryRepository(app).setEpisodeFavorite(RadioStationPlayTest.station("podcast_show_1", "Harbour Histories", "http://127.0.0.1:1/feed"), episode);
        ServiceController<AndroidAutoMediaService> car = Robolectric.buildService(AndroidAutoMediaService.class).create();
        ServiceController<RadioPlaybackService> radio = RadioStationPlayTest.startRadio();
        try {
            Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                    new ComponentName(app, RadioPlaybackService.class), radio.get().onBind(radio.getIntent()));
            car.get().mediaSessionCallback.onPlayFromSearch("play podcast salt and sail", null);
            RadioStationPlayTest.idleUntil(() -> radio.get().getPlayer().isPlaying());
            assertEquals("podcast_ep_2", RadioPlaybackService.getActiveCurrentStationId());

            // A podcast request nothing matches publishes the error state; the online search finds nothing.
            System.setProperty(WebServiceHosts.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
            car.get().mediaSessionCallback.onPlayFromSearch("podcast zzqx", null);
            // The state is read through the car service's own session controller, because the
            // error is published on the car side.
            MediaControllerCompat controller = car.get().mediaSession.getController();
            RadioStationPlayTest.idleUntil(() -> controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_ERROR);
            assertEquals(PlaybackStateCompat.STATE_ERROR, controller.getPlaybackState().getState());
        } finally {
            // Cleared first so the host override cannot reach other tests.
            System.clearProperty(WebServiceHosts.PROPERTY);
            radio.destroy();
            car.destroy();
            server.stop(0);
        }
    }
}
