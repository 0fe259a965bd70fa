/*
 * Walks the radio now-playing flow end to end in one launched MainActivity. A three-station queue
 * is prepared on the service against a local stream server. The mini player's dialog, the queue
 * sheet with its named-queue picker, the share card and the next button are then each checked
 * against the station the service reports as playing. A second pass plays stations from the Saved
 * screen's Top 500 rows and waits for each stream's title to reach the strip, the notification,
 * the media session, the mini player and the now-playing dialog. Since the playing station is read
 * back from the service, the checks hold whichever queue entry is active. A separate test feeds
 * RadioMetadataUpdateCoordinator.resolve three titles in turn, carrying each result's state into
 * the next call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataParser;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataUpdateCoordinator;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioMetadataUpdateResult;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueBottomSheetDialogFragment;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.RadioStationPlayTest;
import com.privelor.jukebox.model.Station;
import com.sun.net.httpserver.HttpServer;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J3: with a station playing, the radio tab's mini player opens now playing, its queue sheet, shares the station (J19), and skips; a stream's ICY title shows. */
@RunWith(RobolectricTestRunner.class)
public class RadioNowPlayingStartTest {

    @Test
    public void theMiniPlayerOpensNowPlayingWhoseQueueListsTheStationsShareSendsItAndNextSkips() throws Exception {
        HttpServer server = RadioStationPlayTest.streamServer(new AtomicInteger());
        // Built with an empty map and closed in the finally block alongside the stream server.
        LocalWebServices web = new LocalWebServices(java.util.Map.of());
        try {
            MainActivity activity = JobsStart.launch();
            JobsStart.tab(activity, "Radio");
            RadioPlaybackService service = (RadioPlaybackService) JobsStart.SERVICES.get(RadioPlaybackService.class);
            List<Station> queue = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                // Ids s0–s2, names "Station 0"–"Station 2" and paths /stream/0–2 share one index.
                // The checks below rebuild ids and names from that number.
                queue.add(RadioStationPlayTest.station("s" + i, "Station " + i, "http://127.0.0.1:" + server.getAddress().getPort() + "/stream/" + i));
            }
            service.prepare(queue.get(0), queue, 0);
            // Once the stream is ready the station is kept as recently played.
            RadioPlaylistRepo recents = new RadioPlaylistRepo(activity);
            // loadAll runs on another thread through supplyAsync and is joined, so the query is
            // not made on the main thread. The poll ends once a recent row for s0 is stored.
            JobsStart.waitFor(() -> java.util.concurrent.CompletableFuture.supplyAsync(((ListQueryRepository) recents.recentPlaylistDao)::loadAll).join()
                    .stream().anyMatch(row -> "s0".equals(((RecentStationRecord) row).stationId)));
            JobsStart.idle(10);

            activity.findViewById(R.id.parentMini).performClick();
            JobsStart.idle(10);
            // The shown station is read from the service.
            int playing = Integer.parseInt(RadioPlaybackService.getActiveCurrentStationId().substring(1));
            Dialog nowPlaying = ShadowDialog.getLatestDialog();
            assertEquals("Station " + playing, ((TextView) nowPlaying.findViewById(R.id.radio_now_playing_station_name)).getText().toString());
            // The position text is one-based: index 1 must show "2 of 3".
            assertTrue(JobsStart.text(nowPlaying.getWindow().getDecorView()).contains((playing + 1) + " of 3"));

            nowPlaying.findViewById(R.id.radio_now_playing_queue_peek).performClick();
            JobsStart.idle(10);
            RadioQueueBottomSheetDialogFragment sheet = JobsStart.fragment(activity.getSupportFragmentManager(), RadioQueueBottomSheetDialogFragment.class);
            RecyclerView list = sheet.getDialog().findViewById(R.id.recyclerView);
            // The sheet's list gets its adapter once the queue is loaded, which can come after the steps above.
            JobsStart.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            // All three queued stations appear in the sheet.
            assertEquals(3, list.getAdapter().getItemCount());
            // The named-queue picker's "New queue" offers a copy of the current queue or an empty one.
            sheet.getDialog().findViewById(R.id.named_queue_selector).performClick();
            JobsStart.idle(5);
            android.view.View newQueue = LocalWebServices.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "New queue", false);
            // The "New queue" option's parent is the picker's ListView. performItemClick with its
            // position fires the same item listener a tap would.
            android.widget.ListView queues = (android.widget.ListView) newQueue.getParent();
            queues.performItemClick(newQueue, queues.getPositionForView(newQueue), 0);
            JobsStart.idle(5);
            assertTrue(JobsStart.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(List.of("Copy current queue", "Create empty queue")));
            // Both the option dialog and the sheet are closed, so neither stays over the
            // now-playing dialog whose buttons are clicked next.
            ShadowDialog.getLatestDialog().dismiss();
            sheet.dismiss();
            JobsStart.idle(5);

            // J19: the share card sends a store link whose referrer carries the playing station.
            nowPlaying.findViewById(R.id.radio_now_playing_action_share_card).performClick();
            JobsStart.idle(5);
            // The share starts a chooser. Its EXTRA_INTENT holds the send intent, whose EXTRA_TEXT
            // carries the link.
            android.content.Intent chooser = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            String text = ((android.content.Intent) chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT)).getStringExtra(android.content.Intent.EXTRA_TEXT);
            // Only the text from the Play store URL onward is parsed, so message words before the
            // link don't spoil the Uri. Its referrer parameter is then handed to SharedRadioLinks.
            String referrer = android.net.Uri.parse(text.substring(text.indexOf("https://play.google.com/"))).getQueryParameter("referrer");
            assertEquals("s" + playing, SharedRadioLinks.parseSharedRadioTarget(referrer).stationId);

            // Next is tried only when a later station exists, since index 2 is the last in the
            // queue. For example, with playing 0 the wait expects "s1" and "Station 1".
            if (playing != 2) {
                nowPlaying.findViewById(R.id.radio_now_playing_action_next).performClick();
                JobsStart.waitFor(() -> ("s" + (playing + 1)).equals(RadioPlaybackService.getActiveCurrentStationId()));
                // The dialog's name is polled separately because it can update after the service
                // has already switched.
                JobsStart.waitFor(() -> ("Station " + (playing + 1)).equals(((TextView) nowPlaying.findViewById(R.id.radio_now_playing_station_name)).getText().toString()));
            }

            // A station whose stream sends an ICY StreamTitle (the stand-in's Top 500 rows, on the Saved screen)
            // shows it as "title - artist" in the Radio tab's strip and on now playing; another station its own, and
            // the first again its own.
            nowPlaying.dismiss();
            android.view.View decor = activity.getWindow().getDecorView();
            android.app.NotificationManager manager = (android.app.NotificationManager) activity.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
            // Returns "title / text" of notification 48, or null before that notification is
            // posted.
            java.util.function.Supplier<String> notified = () -> {
                android.app.Notification notification = org.robolectric.Shadows.shadowOf(manager).getNotification(48);
                return notification == null ? null : notification.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + " / "
                        + notification.extras.getCharSequence(android.app.Notification.EXTRA_TEXT);
            };
            // The media session its MediaStyle token points at reads the same (Robolectric's framework controller relays no metadata).
            java.util.function.Supplier<String> session = () -> {
                // Reads the support media session's implementation object and then its stored
                // metadata by field name. The value is null until metadata has been set.
                android.support.v4.media.MediaMetadataCompat m = org.robolectric.util.ReflectionHelpers.getField(org.robolectric.util.ReflectionHelpers.getField(
                        com.privelor.jukebox.RadioPlaybackService2.getMediaSession(service), "mImpl"), "mMetadata");
                return m == null ? null : m.getString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_TITLE) + " / "
                        + m.getString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_ARTIST);
            };
            // Each entry holds the id, the station name, the text expected on the strip and the
            // now-playing song line, and the reversed form expected on the second line of the
            // notification, session and mini player. u1 comes back last to check that switching
            // back shows its own title again.
            for (String[] station : new String[][]{{"u1", "Smooth Jazz Cafe", "Night Walk - Blue Harbour", "Blue Harbour - Night Walk"},
                    {"u2", "Jazz Lounge", "Slow River - Ada Reed", "Ada Reed - Slow River"}, {"u1", "Smooth Jazz Cafe", "Night Walk - Blue Harbour", "Blue Harbour - Night Walk"}}) {
                // The Saved screen is reopened on every pass because the back press below leaves
                // it.
                JobsStart.fragment(activity.getSupportFragmentManager(), RadioFragment.class).openRadioFavoritesLegacy();
                // Top 500 rows label their station after " - ", so this text shows that the row
                // has loaded.
                JobsStart.waitFor(() -> !JobsStart.find(decor, " - " + station[1]).isEmpty());
                topRow(decor, station[1]).performClick();
                // The station id and the strip text must both match, so a strip still showing the
                // previous station's title keeps the wait going.
                JobsStart.waitFor(() -> station[0].equals(RadioPlaybackService.getActiveCurrentStationId())
                        && station[2].equals(((TextView) activity.findViewById(R.id.strip_text)).getText().toString()));
                // The service's now-playing text, the notification's and the session's second line, is the stream's title.
                JobsStart.waitFor(() -> (station[1] + " / " + station[3]).equals(notified.get()) && notified.get().equals(session.get()));
                JobsStart.waitFor(() -> station[3].equals(((TextView) activity.findViewById(R.id.localMiniPlayerHost).findViewById(R.id.mini_subtitle)).getText().toString()));
                // Going back leaves the Saved screen so parentMini can be tapped to reopen now
                // playing.
                activity.getOnBackPressedDispatcher().onBackPressed();
                activity.findViewById(R.id.parentMini).performClick();
                JobsStart.waitFor(() -> station[2].equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.radio_now_playing_song)).getText().toString()));
                assertEquals(station[1], ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.radio_now_playing_station_name)).getText().toString());
                ShadowDialog.getLatestDialog().dismiss();
            }
        } finally {
            server.stop(0);
            web.close();
        }
    }

    /** The Saved screen's Top 500 row of the station ("n.  - name"). */
    private static android.view.View topRow(android.view.View decor, String name) {
        // The first view whose text contains " - name" is taken, then walked up until its parent
        // is the RecyclerView, giving the whole row to click. A name with no match makes get(0)
        // throw.
        android.view.View row = JobsStart.find(decor, " - " + name).get(0);
        while (!(row.getParent() instanceof RecyclerView)) row = (android.view.View) row.getParent();
        return row;
    }

    /** A stream title that comes back after an unparseable one (a jingle, an empty title) shows again. */
    @Test
    public void theSameSongShowsAgainAfterAnUnparseableTitle() {
        // The logger drops every message.
        RadioMetadataParser.Logger log = message -> { };
        // After the title, station id and station name come the previous state fields. Empty
        // strings here mean nothing was shown before.
        RadioMetadataUpdateResult song = RadioMetadataUpdateCoordinator.resolve("Adele - Hello", "s1", "Test FM", "", "", "", "", "", "", false, log);
        // The empty title is the unparseable one. The state returned for the song is passed in so
        // the coordinator knows what was showing.
        RadioMetadataUpdateResult blip = RadioMetadataUpdateCoordinator.resolve("", "s1", "Test FM", song.currentArtist, song.currentSong,
                song.currentMetadataStationId, song.currentArtistArtworkInFlightKey, song.lastSongKey, song.stripSubtitle, false, log);
        // The unparseable title clears the current song.
        assertEquals("", blip.currentSong);
        RadioMetadataUpdateResult again = RadioMetadataUpdateCoordinator.resolve("Adele - Hello", "s1", "Test FM", blip.currentArtist, blip.currentSong,
                blip.currentMetadataStationId, blip.currentArtistArtworkInFlightKey, blip.lastSongKey, blip.stripSubtitle, false, log);
        // The same title that was applied two calls earlier is applied again, stored as song Hello
        // by artist Adele.
        assertTrue(again.shouldApply);
        assertEquals("Hello - Adele", again.currentSong + " - " + again.currentArtist);
    }
}
