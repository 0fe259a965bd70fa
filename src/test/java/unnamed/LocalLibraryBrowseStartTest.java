package unnamed;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.JobsStart.find;
import static unnamed.JobsStart.waitFor;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J9: the library tab's sections and details from the program's start, over a media store of two albums, artists and genres. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class LocalLibraryBrowseStartTest {

    /** The media store: three songs, filed in reverse (song3.mp3 is Alpha); Blue (by Ann, Jazz) holds the first two, Red (by Bob, Rock) the third. */
    public static class Store extends ContentProvider {
        static final String[] TITLES = {"Alpha", "Beta", "Gamma"};

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection == null ? new String[]{"_id"} : projection);
            String path = uri.getPath();
            if (path.endsWith("/audio/genres")) {
                cursor.addRow(row(cursor, 1, "Jazz"));
                cursor.addRow(row(cursor, 2, "Rock"));
            } else if (path.endsWith("/members")) {
                boolean jazz = uri.getPathSegments().contains("1");
                for (long id = jazz ? 1 : 3; id <= (jazz ? 2 : 3); id++) cursor.addRow(row(cursor, id, null));
            } else if (path.startsWith("/external/audio/media")) {
                for (long id = 1; id <= 3; id++) cursor.addRow(row(cursor, id, null));
            }
            return cursor;
        }

        private static Object[] row(MatrixCursor cursor, long id, String name) {
            boolean blue = id < 3;
            Object[] row = new Object[cursor.getColumnCount()];
            for (int c = 0; c < row.length; c++) {
                switch (cursor.getColumnName(c)) {
                    case "_id": row[c] = id; break;
                    case "name": row[c] = name; break;
                    case "title": row[c] = TITLES[(int) id - 1]; break;
                    case "_data": row[c] = "/music/song" + (4 - id) + ".mp3"; break;
                    case "_display_name": row[c] = "song" + id + ".mp3"; break;
                    case "track": row[c] = id; break;
                    case "album": row[c] = blue ? "Blue" : "Red"; break;
                    case "artist": case "album_artist": row[c] = blue ? "Ann" : "Bob"; break;
                    case "album_id": case "artist_id": row[c] = blue ? 1L : 2L; break;
                    case "mime_type": row[c] = "audio/mpeg"; break;
                    case "duration": row[c] = 60_000L; break;
                    case "is_music": row[c] = 1; break;
                    default: row[c] = null;
                }
            }
            return row;
        }

        @Override public String getType(Uri uri) { return "audio/mpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    static final String SHORTCUT = "com.caldanix.media.music.musicplayer.search.player.shortcuts.";
    private MainActivity activity;

    @Test
    public void albumsArtistsGenresAndAPlaylistOpenWithTheirRows() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        Robolectric.setupContentProvider(Store.class, "media");
        // The launcher's album shortcut opens Albums (a row is titled by its album); an album shows its songs.
        activity = JobsStart.launch(new Intent(SHORTCUT + "ALBUM"));
        waitFor(() -> shows("Blue") && shows("Red") && shows("2 songs") && shows("1 songs"));
        tap("Red");
        waitFor(() -> shows("Gamma") && !shows("Alpha"));
        // The artist shortcut opens Artists; an artist shows its songs.
        activity.onNewIntent(new Intent(SHORTCUT + "ARTIST"));
        waitFor(() -> shows("Ann") && shows("Bob") && !shows("Gamma"));
        tap("Ann");
        waitFor(() -> shows("Alpha") && shows("Beta") && !shows("Gamma"));
        // Genres: a genre shows its songs.
        LocalMusicController library = list().getViewModel();
        library.dispatch(new NavigateEvent(new SectionKey(MediaCategory.GENRES), true, true));
        waitFor(() -> shows("Rock") && shows("Jazz"));
        tap("Rock");
        waitFor(() -> shows("Gamma") && !shows("Alpha"));
        // A playlist of songs from both albums shows its albums and songs; deleting the shown playlist goes back to Playlists.
        library.dispatch(new NavigateEvent(new SectionKey(MediaCategory.PLAYLISTS), true, true));
        waitFor(() -> !shows("Gamma"));
        library.dispatch(new CreatePlaylistAction("Road", java.util.List.of(new LocalSongId(3), new LocalSongId(1))));
        waitFor(() -> shows("Road"));
        tap("Road");
        waitFor(() -> shows("Alpha") && shows("Ann") && shows("Bob"));
        // Its songs sorted by artist name: Alpha (Ann) before Gamma (Bob), whose file is first.
        sortBy("Artist name");
        waitFor(() -> String.join("|", JobsStart.text(list().requireView())).matches(".*Alpha.*Gamma.*"));
        library.dispatch(new DeletePlaylistAction(LocalPlaylistStore.getInstance().findPlaylistIdByName("Road")));
        waitFor(() -> new SectionKey(MediaCategory.PLAYLISTS).equals(list().getViewModel().store.state.getValue().destination) && !shows("Road"));
        // Albums sorted by number of songs: the one-song album comes before the two-song one.
        activity.onNewIntent(new Intent(SHORTCUT + "ALBUM"));
        waitFor(() -> shows("2 songs"));
        sortBy("Number of songs");
        waitFor(() -> String.join("|", JobsStart.text(list().requireView())).matches(".*1 songs.*2 songs.*"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private LocalMusicFragment list() {
        return JobsStart.fragment(activity.getSupportFragmentManager(), LocalMusicFragment.class);
    }

    /** Opens the sort strip's field menu and picks the field. */
    private void sortBy(String field) throws Exception {
        tap("Default");
        JobsStart.idle(5);
        LocalAbRepeatStartTest.pick(activity, field);
    }

    /** Whether the shown library list holds this text. */
    private boolean shows(String text) {
        return list() != null && !find(list().requireView(), text).isEmpty();
    }

    /** Taps the shown row holding this text. */
    private void tap(String text) {
        View row = find(list().requireView(), text).get(0);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
    }
}
