/*
 * Runs the local library over a fake media store whose two songs are real silent WAV files, and
 * checks playback, tag editing and playlist naming from it. Each test calls show, which writes the
 * files, registers Songs under the "media" authority and hosts the library fragment in a plain
 * activity until the expected content appears. Songs.files is static, so the provider, the tests
 * and other test classes share the same two files. The tests then act through the fragment's view
 * model or its rows, and use waitFor to wait for the resulting UI, dialog, toast or store state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.session.MediaSessionService;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackService;
import com.caldanix.media.music.musicplayer.search.player.playback.LocalPlaybackSnapshot;
import com.caldanix.media.music.musicplayer.search.player.playback.Media3LocalPlaybackControllerStore;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LocalLibraryPlaybackTest {

    /** The media store: two songs, each a real WAV file. */
    public static class Songs extends ContentProvider {
        static final String[] TITLES = {"First song", "Second song"};
        /**
         * Both entries are filled by show, or by another test, before the provider is queried or
         * opened; until then they are null.
         */
        static File[] files = new File[2];

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // With no projection the cursor still has an _id column, and URIs outside the audio
            // media table get this empty cursor.
            MatrixCursor cursor = new MatrixCursor(projection == null ? new String[]{"_id"} : projection);
            if (!uri.getPath().startsWith("/external/audio/media")) return cursor;
            for (int i = 0; i < 2; i++) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int c = 0; c < row.length; c++) {
                    switch (cursor.getColumnName(c)) {
                        case "_id": row[c] = i + 1L; break;
                        case "title": row[c] = TITLES[i]; break;
                        case "_display_name": row[c] = "song" + i + ".wav"; break;
                        // The real file path lets the player and the tag writer reach the WAV
                        // written in show.
                        case "_data": row[c] = files[i].getPath(); break;
                        case "artist": case "album_artist": row[c] = "Artist"; break;
                        case "album": row[c] = "Album"; break;
                        case "artist_id": case "album_id": row[c] = 1L; break;
                        // 60000 ms is shown as "1:00", which the first test counts once per row.
                        case "duration": row[c] = 60_000L; break;
                        case "track": row[c] = i + 1; break;
                        case "mime_type": row[c] = "audio/x-wav"; break;
                        case "is_music": row[c] = 1; break;
                        default: row[c] = null;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // The last path segment is the song id, so a URI ending in 2 opens files[1]; a
            // non-numeric segment throws NumberFormatException.
            return ParcelFileDescriptor.open(files[Integer.parseInt(uri.getLastPathSegment()) - 1], ParcelFileDescriptor.parseMode(mode));
        }

        /** MediaStore.createWriteRequest: the system's consent screen, which the test answers. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle result = new Bundle();
            // Whatever method is called, the result holds a PendingIntent under "result", and the
            // test later answers the activity request started from it.
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent("consent"), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        @Override public String getType(Uri uri) { return "audio/x-wav"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void songsFromTheMediaStoreAreListedAndATappedOnePlays() throws Exception {
        View root = showSongs().getWindow().getDecorView();
        // Android creates the session service when the app's controller binds to it.
        Application app = RuntimeEnvironment.getApplication();
        // The service is created by hand and handed to Robolectric as the binder for its
        // component, so the app's controller binds to this instance.
        LocalPlaybackService service = Robolectric.buildService(LocalPlaybackService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocalPlaybackService.class),
                service.onBind(new Intent(MediaSessionService.SERVICE_INTERFACE)));
        // find matches text case-insensitively as a substring, so "First song" must appear on
        // exactly one row.
        assertEquals(1, find(root, "First song").size());
        assertEquals(2, find(root, "1:00").size());

        View row = find(root, "Second song").get(0);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        // Heard as published: polled, the 10 s song could have played to its end between two looks.
        JobsStart.waitForPlay(row::performClick);
        LocalPlaybackSnapshot playing = Media3LocalPlaybackControllerStore.INSTANCE.snapshot();
        // Id 2 is the _id of the tapped row, and the queue holds both rows, so the whole list was
        // queued from the tapped song.
        assertEquals(2L, playing.getCurrentItem().getId());
        assertEquals(2, playing.getQueue().size());
    }

    @Test
    public void tagsEditedFromTheListAreWrittenToTheSong() throws Exception {
        AppCompatActivity activity = showSongs();
        // Index 0 is the library fragment that show added with commitNow.
        LocalMusicFragment fragment = (LocalMusicFragment) activity.getSupportFragmentManager().getFragments().get(0);
        fragment.getViewModel().dispatch(new ActionRequest(new SongId(2), LibraryAction.EDIT_TAGS, null));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AppAlertDialog editor = (AppAlertDialog) ShadowDialog.getLatestDialog();
        // The title field starts with the song's current title from the store.
        EditText title = editor.findViewById(R.id.new_track_name);
        assertEquals("Second song", title.getText().toString());
        title.setText("New title");
        editor.getButtonByWhich(DialogInterface.BUTTON_POSITIVE).performClick();
        // The user lets the app change the file.
        waitFor(() -> shadowOf(activity).getLastIntentSenderRequest() != null);
        // Answering the recorded IntentSender request with RESULT_OK and its own request code
        // stands in for the user granting write access.
        shadowOf(activity).callOnActivityResult(shadowOf(activity).getLastIntentSenderRequest().requestCode, Activity.RESULT_OK, null);
        // Waiting for the edit session to clear means the write has finished before the file is
        // read.
        waitFor(() -> ((LocalMusicUiState) fragment.getViewModel().store.state.getValue()).tagEditSession == null);

        // Song id 2 maps to files[1], so that is the file whose title tag must now hold the new
        // text.
        assertEquals("New title", AudioFileIO.read(Songs.files[1]).getTag().getFirst(FieldKey.TITLE));
    }

    @Test
    public void playlistsAreCreatedAndRenamedButNeverToANameInUse() throws Exception {
        // With no text to wait for, show returns once the state has any content, since the
        // playlist list may be empty.
        AppCompatActivity activity = show(MediaCategory.PLAYLISTS, null);
        LocalMusicFragment fragment = (LocalMusicFragment) activity.getSupportFragmentManager().getFragments().get(0);
        View root = activity.getWindow().getDecorView();
        // The name has spaces around it, and the next check finds it as "Mix".
        fragment.getViewModel().dispatch(new CreatePlaylistAction(" Mix ", new ArrayList<>()));
        waitFor(() -> !find(root, "Mix").isEmpty());
        fragment.getViewModel().dispatch(new CreatePlaylistAction("Road", new ArrayList<>()));
        waitFor(() -> !find(root, "Road").isEmpty());
        long road = LocalPlaylistStore.getInstance().findPlaylistIdByName("Road");

        fragment.getViewModel().dispatch(new RenamePlaylist(road, "Mix"));
        // Renaming to a name already in use shows this toast.
        waitFor(() -> "A playlist with this name already exists.".equals(ShadowToast.getTextOfLatestToast()));
        fragment.getViewModel().dispatch(new RenamePlaylist(road, "Road trip "));
        waitFor(() -> !find(root, "Road trip").isEmpty());
        // The lookup by the name without the trailing space returns the original id, so the rename
        // kept the same playlist.
        assertEquals(road, LocalPlaylistStore.getInstance().findPlaylistIdByName("Road trip"));
        // Still one match for "Mix", so the rejected rename did not produce a second one.
        assertEquals(1, find(root, "Mix").size());
    }

    private static AppCompatActivity showSongs() throws Exception {
        return show(MediaCategory.SONGS, "Second song");
    }

    /** A section of the local library, loaded from the media store; shown once the text is. */
    private static AppCompatActivity show(MediaCategory section, String shown) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        for (int i = 0; i < 2; i++) {
            Songs.files[i] = new File(app.getCacheDir(), "song" + i + ".wav");
            // Each file holds 10 seconds of silence, written again before every test.
            TaggerDialogTest.writeSilentWav(Songs.files[i], 10);
        }
        Robolectric.setupContentProvider(Songs.class, "media");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment right away, so its view model exists before waitFor
        // reads it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                DummyMediaDrm.newLocalMusicFragment$default(new SectionKey(section), null, false, 2)).commitNow();
        LocalMusicFragment fragment = (LocalMusicFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> shown == null ? ((LocalMusicUiState) fragment.getViewModel().store.state.getValue()).content != null
                : !find(activity.getWindow().getDecorView(), shown).isEmpty());
        return activity;
    }

    private static ArrayList<View> find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 1200 rounds of 25 ms plus a main-looper idle, about 30 seconds; a condition
        // already true skips the sleep.
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A condition still false after the last round fails the test here.
        assertTrue(condition.getAsBoolean());
    }
}
