/*
 * Tests that a VIEW intent of playlist type with a playlistId extra makes the local playback
 * service queue the playlist's member songs, sorted by play order. A Robolectric content provider
 * under the "media" authority stands in for the media store. It answers the playlist query and the
 * members query, and serves one generated WAV file for every song. The shared open helper launches
 * the activity and waits for the service's player. The After method destroys the service
 * controller that helper stored.
 */
package com.caldanix.media.music.musicplayer.search.player;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import androidx.media3.common.Player;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackMediaItemCodec;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** "Open with" for a playlist of the media store: its songs play in the local service in the playlist's order. */
@RunWith(RobolectricTestRunner.class)
public class OpenPlaylistPlaybackTest {

    /** The media store's playlist 5 ("Road"): songs 11, 12 and 13 with play orders 3, 1 and 2. */
    public static class Playlists extends ContentProvider {
        /**
         * Set by the test before the provider is registered; every row's _data and every openFile
         * call point at this one file.
         */
        static File song;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns follow the caller's projection, so a column the switch does not know comes
            // back as null rather than missing.
            MatrixCursor cursor = new MatrixCursor(projection);
            // A path ending in /members gives three member rows; any other path gives a single
            // playlist row with _id 5.
            boolean members = uri.getPath().endsWith("/members");
            for (int i = 0; i < (members ? 3 : 1); i++) {
                Object[] row = new Object[projection.length];
                for (int c = 0; c < row.length; c++) {
                    switch (projection[c]) {
                        // Member rows' _id (101 to 103) differ from their audio_id (11 to 13); the
                        // asserted ids 12, 13, 11 show that the queue takes audio_id.
                        case "_id": row[c] = members ? 101L + i : 5L; break;
                        case "name": row[c] = "Road"; break;
                        case "audio_id": row[c] = 11L + i; break;
                        // Songs 11, 12 and 13 get orders 3, 1 and 2; sorted ascending, that is 12
                        // (1), 13 (2), 11 (3).
                        case "play_order": row[c] = (long) new int[]{3, 1, 2}[i]; break;
                        case "title": row[c] = "Song " + (11 + i); break;
                        case "_data": row[c] = song.getPath(); break;
                        default: row[c] = null;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // The uri is ignored: every song opens as the same read-only file.
            return ParcelFileDescriptor.open(song, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public String getType(Uri uri) { return "audio/x-wav"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @After
    public void stopService() {
        // open keeps the service controller in OpenWithPlaybackTest's static field; destroying it
        // stops the service before the next test.
        OpenWithPlaybackTest.local.destroy();
    }

    @Test
    public void anOpenedPlaylistPlaysItsSongsInPlayOrder() throws Exception {
        Playlists.song = OpenWithPlaybackTest.song();
        Robolectric.setupContentProvider(Playlists.class, "media");
        Player player = OpenWithPlaybackTest.open(new Intent(Intent.ACTION_VIEW).setType("vnd.android.cursor.dir/playlist").putExtra("playlistId", 5L));
        List<Long> ids = new ArrayList<>();
        // Decodes each queued item back into its local playback item to read the song id.
        for (int i = 0; i < player.getMediaItemCount(); i++) ids.add(LocalPlaybackMediaItemCodec.decode(player.getMediaItemAt(i)).getId());
        assertEquals(List.of(12L, 13L, 11L), ids);
        // The first item's uri is built from its audio id (12) under the audio media path, not
        // from the _data file path.
        assertEquals(Uri.parse("content://media/external/audio/media/12"), player.getMediaItemAt(0).localConfiguration.uri);
    }

}
