/*
 * Exercises the car media browser service against a favourite station served by the local WAV
 * stream server. The @Before method stores that favourite, points the directory host at the server
 * and creates the car service. Each test then connects a MediaBrowserCompat, subscribes to tree
 * nodes, searches, or calls the service directly. Subscription results collect in children as
 * "mediaId=title" strings, and ids strips them back to media ids. The radio service is started
 * only by a test that plays, which is why stop destroys it only when it exists; stop also clears
 * the host property.
 */
package com.privelor.jukebox.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;

import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.RadioStationPlayTest;
import com.privelor.jukebox.model.Station;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

import unnamed.RadioStationStore;
import unnamed.RadioStationSync;
import unnamed.Song2;
import unnamed.WebServiceHosts;

@RunWith(RobolectricTestRunner.class)
public class AndroidAutoBrowseTest {

    private Application app;
    /**
     * Maps each browsed parent id to its children in the order they were delivered, each as
     * "mediaId=title".
     */
    private final Map<String, List<String>> children = new HashMap<>();
    /**
     * Counts GETs to /stream, so a value above zero shows that the player fetched the stream.
     */
    private final AtomicInteger requests = new AtomicInteger();
    private HttpServer server;
    private ServiceController<AndroidAutoMediaService> car;
    /**
     * Stays null unless a test calls startRadio.
     */
    private ServiceController<RadioPlaybackService> radio;

    /** A favourite station on a local server and the car's browser service. */
    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = RadioStationPlayTest.streamServer(requests);
        // The podcast directory the car's search also asks is this server, which finds no show.
        System.setProperty(WebServiceHosts.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        Station favourite = RadioStationPlayTest.station("fav1", "Car FM",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/stream");
        assertTrue(RadioStationStore.toggleFavorite(favourite));
        // The favourite is saved on the database thread; a task queued behind it waits for the save.
        RadioStationSync.executor.submit(() -> { }).get();
        // The car service is only created here; tests bind to it or call it directly.
        car = Robolectric.buildService(AndroidAutoMediaService.class).create();
    }

    /** The radio service that a play request starts and binds. */
    private void startRadio() {
        radio = RadioStationPlayTest.startRadio();
        // Makes any bindService for RadioPlaybackService receive this instance's binder, so the
        // car service's binding reaches the radio service started here.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, RadioPlaybackService.class), radio.get().onBind(radio.getIntent()));
    }

    @After
    public void stop() {
        if (radio != null) {
            radio.destroy();
        }
        car.destroy();
        server.stop(0);
        // Clearing the property keeps the local server's address from reaching later tests.
        System.clearProperty(WebServiceHosts.PROPERTY);
    }

    private void browse(MediaBrowserCompat browser, String... ids) throws InterruptedException {
        for (String id : ids) {
            // Each callback stores its list under the parent id it was called for; a repeat
            // delivery replaces the earlier list.
            browser.subscribe(id, new MediaBrowserCompat.SubscriptionCallback() {
                @Override
                public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> items) {
                    List<String> list = new ArrayList<>();
                    for (MediaBrowserCompat.MediaItem item : items) {
                        list.add(item.getMediaId() + "=" + item.getDescription().getTitle());
                    }
                    children.put(parentId, list);
                }
            });
        }
        // idleUntil gives up after 600 polls of 50 ms, about 30 seconds, without failing. A node
        // that never loads therefore shows up as a null entry in the later assertions.
        RadioStationPlayTest.idleUntil(() -> children.keySet().containsAll(List.of(ids)));
    }

    private void assertFavouritePlays() throws InterruptedException {
        // idleUntil returns quietly on timeout, so the assertions after it are what fail if the
        // radio never plays.
        RadioStationPlayTest.idleUntil(() -> radio.get().getPlayer().isPlaying());
        assertTrue(requests.get() > 0);
        assertEquals("fav1", RadioPlaybackService.getActiveCurrentStationId());
    }

    @Test
    public void carBrowsesTheTreeAndPlaysAFavouriteStation() throws Exception {
        // A caller not on the allowed list gets the empty root.
        assertEquals("auto_empty", car.get().onGetRoot("com.example.unknown.car", 12345, null).getRootId());

        ComponentName auto = new ComponentName(app, AndroidAutoMediaService.class);
        // The shadow hands the car service's binder to the browser when it binds with the browse
        // action.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(auto,
                car.get().onBind(new Intent("android.media.browse.MediaBrowserService")));
        boolean[] connected = new boolean[1];
        MediaBrowserCompat browser = new MediaBrowserCompat(app, auto, new MediaBrowserCompat.ConnectionCallback() {
            @Override
            public void onConnected() {
                connected[0] = true;
            }
        }, null);
        browser.connect();
        // connected is a one-element array so the anonymous callback can set it and the polling
        // lambda can read it.
        RadioStationPlayTest.idleUntil(() -> connected[0]);
        assertEquals("auto_root", browser.getRoot());
        browse(browser, "auto_root", "auto_radio", "auto_podcasts", "auto_local", "auto_favorites");
        assertEquals(List.of("auto_radio=Radio", "auto_podcasts=Podcasts", "auto_local=Local music"), children.get("auto_root"));
        assertEquals(List.of("auto_continue", "auto_favorites", "auto_radio_recommended"), ids(children.get("auto_radio")));
        assertEquals(List.of("auto_podcast_continue", "auto_podcast_favorites", "auto_podcast_shows"), ids(children.get("auto_podcasts")));
        // Without the audio permission the local section holds only the permission notice.
        assertEquals(List.of("auto_local_permission"), ids(children.get("auto_local")));
        List<String> favourites = children.get("auto_favorites");
        assertEquals(1, favourites.size());
        // The item string is passed as the assertion message, so a failure shows what the
        // favourite looked like.
        assertTrue(favourites.get(0), favourites.get(0).startsWith("auto_radio_item|") && favourites.get(0).endsWith("=Car FM"));

        // The car's search field: the station is found by its name.
        List<String> found = new ArrayList<>();
        boolean[] answered = new boolean[1];
        browser.search("car fm", null, new MediaBrowserCompat.SearchCallback() {
            @Override
            public void onSearchResult(String query, Bundle extras, List<MediaBrowserCompat.MediaItem> items) {
                for (MediaBrowserCompat.MediaItem item : items) found.add(item.getMediaId() + "=" + item.getDescription().getTitle());
                answered[0] = true;
            }
        });
        RadioStationPlayTest.idleUntil(() -> answered[0]);
        // Printing found in the message shows the actual results when the check fails.
        assertTrue(found.toString(), found.size() == 1 && found.get(0).startsWith("auto_radio_item|auto_search|") && found.get(0).endsWith("=Car FM"));

        // The car's play request for the found item reaches the session callback; it starts and binds the radio service.
        startRadio();
        // ids strips "=Car FM" from the search result, and the bare media id goes straight to the
        // session callback, as a car's play request would.
        car.get().mediaSessionCallback.onPlayFromMediaId(ids(found).get(0), null);
        assertFavouritePlays();
    }

    /** The car's local list keeps a song whose file name has a dot before its extension. */
    @Test
    public void carKeepsALocalSongWithADotInItsFileName() {
        Song2 song = new Song2();
        // "01. Intro.mp3" has a dot after the track number as well as before the extension; the
        // filter must still count it as one song.
        song.path = "/storage/emulated/0/Music/01. Intro.mp3";
        song.displayName = "01. Intro.mp3";
        song.title = "Intro";
        assertEquals(1, AndroidAutoMediaService.filterLocalSongs("browse", List.of(song)).size());
    }

    private static List<String> ids(List<String> items) {
        List<String> ids = new ArrayList<>();
        for (String item : items) {
            // Cuts at the first '=', so "auto_radio=Radio" gives "auto_radio"; a media id that
            // itself contained '=' would be cut short.
            ids.add(item.substring(0, item.indexOf('=')));
        }
        return ids;
    }
}
