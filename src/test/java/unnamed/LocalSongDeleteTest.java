/*
 * Serves the app a fake media store of WAV-backed songs and checks deleting a song from its
 * library row menu. The setup grants the audio permission, writes one silent WAV per id and
 * registers Store under the "media" authority. After the delete is confirmed, the app calls the
 * provider, which records the method name and answers with a PendingIntent. The test sees that
 * PendingIntent as an intent-sender request. It then removes id 2 from Store.ids and answers
 * RESULT_OK, and the song must leave the list. Other test classes reuse songsOnTheDevice, file,
 * Store and menu.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.JobsStart.find;
import static unnamed.JobsStart.waitFor;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * The h1000dp qualifier gives a 1000dp-tall screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class LocalSongDeleteTest {

    /** The media store: the songs still on the device, each a WAV file. */
    public static class Store extends ContentProvider {
        /**
         * Ids that query lists, in insertion order. Tests remove an id to mimic the system
         * trashing its file. Store.ids.remove(2L) boxes to Long, so it removes the value 2, not
         * index 2.
         */
        static final List<Long> ids = new ArrayList<>();
        /**
         * Method name of the most recent call, checked by the delete test.
         */
        static String lastCall;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A null projection yields a single _id column.
            MatrixCursor cursor = new MatrixCursor(projection == null ? new String[]{"_id"} : projection);
            // URIs outside /external/audio/media get an empty cursor with the same columns.
            if (!uri.getPath().startsWith("/external/audio/media")) return cursor;
            for (long id : ids) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int c = 0; c < row.length; c++) {
                    // Each column is filled by name. For example, id 1 gives title "First song",
                    // _display_name "song1.wav" and _data its cache path.
                    switch (cursor.getColumnName(c)) {
                        case "_id": row[c] = id; break;
                        // Any id other than 1 is titled "Second song".
                        case "title": row[c] = id == 1 ? "First song" : "Second song"; break;
                        case "_data": row[c] = file(id).getPath(); break;
                        case "_display_name": row[c] = file(id).getName(); break;
                        case "track": row[c] = id; break;
                        case "album": case "artist": case "album_artist": row[c] = "Band"; break;
                        case "mime_type": row[c] = "audio/x-wav"; break;
                        case "album_id": case "artist_id": row[c] = 1L; break;
                        // Every song reports 60 000 ms, whatever its file holds.
                        case "duration": row[c] = 60_000L; break;
                        case "is_music": row[c] = 1; break;
                        // Columns not handled here are null.
                        default: row[c] = null;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        /** MediaStore.createTrashRequest: the system's consent screen, which the test answers. */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Recorded before answering, so the test can assert which request was made.
            lastCall = method;
            Bundle result = new Bundle();
            // The PendingIntent under "result" wraps an Intent whose action is the method name.
            // The app launches it, and Robolectric records that as the intent-sender request the
            // tests wait for.
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(method), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // The id is the URI's last segment: .../media/2 opens song2.wav. A non-numeric segment
            // throws NumberFormatException.
            return ParcelFileDescriptor.open(file(Long.parseLong(uri.getLastPathSegment())), ParcelFileDescriptor.parseMode(mode));
        }

        /**
         * Every URI is reported as WAV.
         */
        @Override public String getType(Uri uri) { return "audio/x-wav"; }
        /**
         * Insert, delete and update change nothing, so songs leave the store only through ids.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private AppCompatActivity activity;
    private View root;

    /**
     * Song files live in the app's cache directory as song<id>.wav.
     */
    static File file(long id) {
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), "song" + id + ".wav");
    }

    /**
     * Also called directly by other test classes to seed the same two songs.
     */
    @Before
    public void songsOnTheDevice() throws Exception {
        // Without READ_MEDIA_AUDIO the app would not read the media store.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        for (long id = 1; id <= 2; id++) {
            Store.ids.add(id);
            TaggerDialogTest.writeSilentWav(file(id), 1);
        }
        Robolectric.setupContentProvider(Store.class, "media");
    }

    @Test
    public void aSongDeletedFromItsMenuInTheLibraryTabLeavesTheLibrary() throws Exception {
        activity = JobsStart.launch(new Intent(Intent.ACTION_MAIN));
        root = activity.getWindow().getDecorView();
        ((BottomNavigationView) activity.findViewById(R.id.homeBottomNav)).setSelectedItemId(R.id.nav_library);
        // "Second song" showing means the library has loaded the provider's songs.
        waitFor(() -> !find(root, "Second song").isEmpty());

        // The Delete entry asks for confirmation first, and the next line confirms it.
        menu(root, "Second song", "Delete");
        ((AppAlertDialog) ShadowDialog.getLatestDialog()).getButtonByWhich(DialogInterface.BUTTON_POSITIVE).performClick();
        // The system is asked to move the song's file to the trash, with the user's consent.
        waitFor(() -> shadowOf(activity).getLastIntentSenderRequest() != null);
        // The provider saw the trash request's method name.
        assertEquals("create_trash_request", Store.lastCall);
        // The user agrees: the system moves the file to the trash, and the song leaves the list.
        Store.ids.remove(2L);
        // RESULT_OK plays the user's consent, after id 2 has already left the provider.
        shadowOf(activity).callOnActivityResult(shadowOf(activity).getLastIntentSenderRequest().requestCode, Activity.RESULT_OK, null);
        // The refreshed list no longer has the song.
        waitFor(() -> find(root, "Second song").isEmpty());
    }

    /** Opens the row's menu and picks the entry. */
    static void menu(View root, String row, String entry) throws Exception {
        // Throws NoSuchElementException when no overflow button is found for the row text.
        find(root, row).stream().filter(view -> view.getId() == R.id.local_music_row_overflow).findFirst().get().performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            // Every item whose title matches is fired through the listener; titles are compared by
            // contentEquals because getTitle returns a CharSequence.
            if (entry.contentEquals(item.getTitle())) shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
        }
        waitFor(() -> true);
    }
}
