/*
 * Tests radio stream recording under Robolectric. A local HTTP server streams, the radio service
 * plays a station from it, and the start coordinator is called as the now-playing dialog calls it.
 * The tests check that a finished recording is listed with its file and plays from
 * RecordingListFragment with the stored repeat mode. They also check that a free user at 20 starts
 * is refused, and that a recording saved while an older file's duration probe is held stays
 * listed. playAndStartRecording sets the server and radio fields that the After method tears down.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingSnapshot;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.RadioStationPlayTest;
import com.privelor.jukebox.model.Station;
import com.sun.net.httpserver.HttpServer;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import unnamed.AppHelpers;
import unnamed.BrowseItem;
import unnamed.PersonalSnapshot;
import unnamed.PlaylistSource;
import unnamed.RecordingInfo;
import unnamed.RecordingListFragment;
import unnamed.RecordingManager;
import unnamed.StationListViewModel;

@RunWith(RobolectricTestRunner.class)
public class RadioRecordingTest {

    private HttpServer server;
    private ServiceController<RadioPlaybackService> radio;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Receives the messages the coordinator passes to its messages::add argument; the limit test
     * expects exactly one.
     */
    private final List<CharSequence> messages = new ArrayList<>();

    /** Plays a station from a local server and asks for a recording as the now-playing dialog does. */
    private RecordingManager playAndStartRecording() throws Exception {
        // Each test is a new app process: the shared manager is made again on this test's files.
        RecordingManager.instance = null;
        // The station url below is built from this server's actual port.
        server = RadioStationPlayTest.streamServer(new AtomicInteger());
        radio = RadioStationPlayTest.startRadio();
        RadioPlaybackService service = radio.get();
        Station station = RadioStationPlayTest.station("st2", "Record FM",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/stream");
        service.prepare(station, Collections.singletonList(station), 0);
        // Waits until the player is really playing, so the recording starts on a live stream.
        RadioStationPlayTest.idleUntil(() -> service.getPlayer().isPlaying());

        // createUnsafe skips LifecycleRegistry's main-thread checks; the owner is put in RESUMED
        // before the coordinator gets it.
        LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(() -> null);
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        RadioNowPlayingSnapshot snapshot = new RadioNowPlayingSnapshot(station, station.name, "Song A", "",
                false, true, false, false, 0, 1, null);
        // A one-slot array lets the two lambdas read and write the pending id.
        String[] pending = new String[1];
        RadioRecordingStartCoordinator.start(() -> lifecycle, app, snapshot, () -> pending[0], id -> pending[0] = id,
                () -> true, () -> { }, (message, duration) -> { }, messages::add, (message, m) -> { });
        return AppHelpers.getInstance(app);
    }

    @After
    public void stop() {
        if (radio != null) {
            radio.destroy();
        }
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void recordingTheCurrentStreamIsListedWithItsFile() throws Exception {
        RecordingManager manager = playAndStartRecording();
        // Waits until bytes have been written, so the stopped recording has a non-empty file.
        RadioStationPlayTest.idleUntil(() -> manager.activeRecording != null && manager.activeRecording.bytesWritten > 0);
        manager.stopActive("user");
        // Stopping finishes asynchronously; the list is read only after activeRecording has
        // cleared.
        RadioStationPlayTest.idleUntil(() -> manager.activeRecording == null);

        PersonalSnapshot list = new StationListViewModel(app).loadStations(PlaylistSource.RECORDINGS, null);
        assertEquals(1, list.rows.size());
        BrowseItem row = (BrowseItem) list.rows.get(0);
        assertEquals("Song A", row.title);
        assertTrue(new File(Uri.parse(row.playableUrl).getPath()).length() > 0);
        // The single recording counts as one free start.
        assertEquals(1, manager.getFreeStartCount());
    }

    @Test
    public void aRecordingPlaysFromTheListWithTheRepeatModeLastChosen() throws Exception {
        // Repeat one, as the recordings' repeat button left it in an earlier session.
        app.getSharedPreferences("radio_service_state", 0).edit().putInt("recordingRepeatMode", 2).commit();
        // The stored value 2 is what the service's recording repeat mode must report after the
        // click.
        RecordingManager manager = playAndStartRecording();
        RadioStationPlayTest.idleUntil(() -> manager.activeRecording != null && manager.activeRecording.bytesWritten > 0);
        manager.stopActive("user");
        RadioStationPlayTest.idleUntil(() -> manager.activeRecording == null);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RecordingListFragment()).commitNow();
        ArrayList<View> titles = new ArrayList<>();
        RadioStationPlayTest.idleUntil(() -> {
            activity.getWindow().getDecorView().findViewsWithText(titles, "Song A", View.FIND_VIEWS_WITH_TEXT);
            return !titles.isEmpty();
        });
        View card = titles.get(0);
        while (!card.hasOnClickListeners()) card = (View) card.getParent();
        card.performClick();
        assertEquals(2, radio.get().getRecordingSessionRepeatMode());
    }

    @Test
    public void aFreeUserPastTwentyStartsIsRefusedWithTheLimitMessage() throws Exception {
        // Preset to 20 starts, so the next start is past the free limit.
        app.getSharedPreferences("recording_manager", 0).edit().putInt("free_start_count", 20).commit();
        RecordingManager manager = playAndStartRecording();
        // The refusal shows only as a message, so the test waits for one.
        RadioStationPlayTest.idleUntil(() -> !messages.isEmpty());

        assertEquals(List.of(app.getString(R.string.recording_free_limit_reached)), messages);
        assertNull(manager.activeRecording);
        assertTrue(manager.getRecordings().isEmpty());
    }

    /** Holds the probe of a file named old.mp3 until the test lets it go. */
    @Implements(MediaMetadataRetriever.class)
    public static class HeldRetriever extends ShadowMediaMetadataRetriever {
        /**
         * Counted down once the probe of old.mp3 has begun.
         */
        static final CountDownLatch probing = new CountDownLatch(1);
        /**
         * The probe of old.mp3 waits on this until the test counts it down.
         */
        static final CountDownLatch release = new CountDownLatch(1);

        @Implementation
        @Override
        protected void setDataSource(String path) {
            // Only old.mp3 is held; the new recording's probe runs straight through.
            if (path.endsWith("old.mp3")) {
                probing.countDown();
                try {
                    release.await();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            super.setDataSource(path);
        }
    }

    @Test
    @Config(shadows = HeldRetriever.class)
    public void aRecordingSavedWhileOlderDurationsAreFoundStaysListed() throws Exception {
        File old = new File(app.getFilesDir(), "recordings/old.mp3");
        old.getParentFile().mkdirs();
        Files.write(old.toPath(), new byte[] {1, 2, 3});
        RecordingInfo info = new RecordingInfo("old", "radio", "Old FM", "Old song", "st1", "", "", "", "", "", "",
                old.getAbsolutePath(), 1L, 0L, 3L);
        // Seeds index.json with one entry for old.mp3, as if from an earlier session.
        Files.write(new File(old.getParentFile(), "index.json").toPath(), new JSONArray().put(info.toJson()).toString().getBytes());
        // The shadow reports 1000 ms for old.mp3, the duration asserted at the end.
        ShadowMediaMetadataRetriever.addMetadata(old.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        RecordingManager manager = playAndStartRecording();
        RadioStationPlayTest.idleUntil(() -> manager.activeRecording != null && manager.activeRecording.bytesWritten > 0);
        manager.stopActive("user");
        RadioStationPlayTest.idleUntil(() -> manager.activeRecording == null);
        // Waits for the held probe, which runs after the new recording is saved, then lets it
        // finish.
        HeldRetriever.probing.await();
        HeldRetriever.release.countDown();
        // The test waits until this flag is false again before reading the recordings.
        RadioStationPlayTest.idleUntil(() -> !manager.metadataRepairScheduled);

        // Both the seeded and the new recording must remain after the repair pass.
        assertEquals(2, manager.getRecordings().size());
        assertEquals(1000L, manager.findById("old").durationMs);
    }
}
